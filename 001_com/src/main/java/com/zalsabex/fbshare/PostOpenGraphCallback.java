/*
 * Third step of image sharing: takes the id of the Open Graph object created in step two and posts
 * the action through the parent's session, with ImageActionRetryCallback handling the result.
 */
package com.zalsabex.fbshare;

import android.text.TextUtils;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.facebook.model.OpenGraphAction;

/**
 * Step three of image sharing: posts a zalsabex:post action that references the object just
 * created.
 */
final class PostOpenGraphCallback implements Request.Callback {
    final ImageShareCallback parent;

    PostOpenGraphCallback(ImageShareCallback existingShareCallback) {
        parent = existingShareCallback;
    }

    @Override
    public final void onCompleted(Response response) {
        // As in step two, a missing graph object or an error property ends the chain with no
        // retry.
        if (response.getGraphObject() == null) {
            return;
        }
        if (response.getGraphObject().getProperty("error") != null) {
            return;
        }

        String updateId = (String) response.getGraphObject().getProperty("id");

        GraphObject zalsabexActionObject = GraphObject.Factory.create(OpenGraphAction.class);
        zalsabexActionObject.setProperty("update", updateId);

        zalsabexActionObject.setProperty("fb:explicitly_shared", "true");
        // The message is added only when non-empty; an empty or null message sends the action
        // without one.
        if (!TextUtils.isEmpty(parent.message)) {
            zalsabexActionObject.setProperty("message", parent.message);
        }

        Request request = Request.newPostRequest(parent.session, "/me/zalsabex:post", zalsabexActionObject,
                new ImageActionRetryCallback(this));
        request.executeAsync();
    }

}
