package com.zalbedor;

import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts a batch of events as JSON to one URL and deletes them locally only after an HTTP 200.
 */
final class PostEventsTask extends AsyncTask
{
private List<BAEvent> events;
final EventUploader owner;

//constructor gets passed the list to process
public PostEventsTask(final EventUploader owner, List events)
{
super();
this.owner = owner;
this.events = events;
}

//do the post in the background
private Long doPost(final String... urls)
{
Long long3 = 0l; //result
// Exactly one URL is expected; any other count returns 0 without posting.
if (urls.length != 1) return long3;
if (this.events == null || this.events.size() == 0) return 0l;

//get the address as a string
String url = urls[0];
try{
	URL httpURL = new URL(url);
	HttpURLConnection httpURLConn = (HttpURLConnection)httpURL.openConnection();
	httpURLConn.setRequestProperty("content-type", "application/json");
	httpURLConn.setRequestMethod("POST");
	
	// Allow Inputs
	httpURLConn.setDoInput(true);

	// Allow Outputs
	httpURLConn.setDoOutput(true);
	// start doing output
	OutputStream outputPost = httpURLConn.getOutputStream();
	// write a character buffer to it, of the data!
	BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(outputPost, "UTF-8"));
	
	// The body must be fully written and closed before the response code is read.
	outputWriter.write(EventUploader.eventsToJson(this.events));
	outputWriter.flush();
	outputWriter.close();
	outputPost.close();
	
	//send the request
	httpURLConn.connect();
		
		//get the response
	int respCode = httpURLConn.getResponseCode();
	// On any non-200 status the events stay in the store so they can be sent again later.
	if(respCode == 200){
		httpURLConn.disconnect();
		EventStore.deleteEvents(this.events);
		BALog.info("events log posted to server");
	} else {
		httpURLConn.disconnect();
		EventUploader.onPostFailed(1);
		BALog.info("http request unsuccessful");
	}
} catch (IOException e) {
	// Network errors leave the events stored and skip the failure callback.
	e.printStackTrace();
}
//return the result
long3 = (long)urls.length;
return long3;
}

@Override
protected final Object doInBackground(Object[] urls)
{
	// execute hands its arguments over as an Object array, so the URLs are copied into a String array.
	return doPost(java.util.Arrays.copyOf(urls, urls.length, String[].class));
}

}
