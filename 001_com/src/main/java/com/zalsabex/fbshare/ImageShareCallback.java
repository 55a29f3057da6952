/*
 * Second step of the image-share chain begun by FacebookPoster.uploadImage: reads the staged
 * upload's URI and posts an Open Graph object for it, passing itself to PostOpenGraphCallback so
 * later steps reach the session, message, path and count.
 */
package com.zalsabex.fbshare;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.facebook.model.OpenGraphObject;

/**
 * Step two of image sharing: builds a "zalsabex:update" Open Graph object whose image is the staged
 * upload URI. Holds the session, message, path and count used by later steps and retries.
 */
final class ImageShareCallback implements Request.Callback {
    final Session session;
    final String message;
    final int retryCount;
    final String filePath;

    ImageShareCallback(Session existingSession, String messageToPost, int retryTimes, String imageFilePath) {
        session = existingSession;
        message = messageToPost;
        // retryCount is the attempt number passed to uploadImage, carried unchanged to
        // ImageActionRetryCallback.
        retryCount = retryTimes;
        filePath = imageFilePath;
    }

    @Override
    public final void onCompleted(Response response) {
        // A missing graph object or an error property stops the chain quietly; only the last step
        // retries.
        if (response.getGraphObject() == null) {
            return;
        }
        if (response.getGraphObject().getProperty("error") != null) {
            return;
        }

        OpenGraphObject zalsabexPostObject = OpenGraphObject.Factory.createForPost("zalsabex:update");
        zalsabexPostObject.setTitle(" ");
        zalsabexPostObject.setDescription("");

        GraphObjectList<GraphObject> images = GraphObject.Factory.createList(GraphObject.class);
        GraphObject imageObject = GraphObject.Factory.create();
        // The "uri" property of the staging upload result becomes the image URL, flagged as user
        // generated.
        imageObject.setProperty("url", response.getGraphObject().getProperty("uri"));
        imageObject.setProperty("user_generated", "true");

        images.add(imageObject);
        zalsabexPostObject.setImage(images);

        Request request = Request.newPostOpenGraphObjectRequest(session, zalsabexPostObject,
                new PostOpenGraphCallback(this));
        request.executeAsync();
    }
}
