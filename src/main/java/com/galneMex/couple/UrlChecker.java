/*
 * Probes a URL over HTTP and posts the result to a Handler, so the blocking network call can run
 * on a worker thread while the Handler's thread receives the message.
 */
package com.galneMex.couple;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlChecker implements Runnable {

	private Handler handler;
	private String url;

	public UrlChecker(final Handler _handler, final String _url) {
		super();
		handler = _handler;
		url = _url;
	}

	public boolean checkUrl() {
		    boolean flag = false;
		    HttpURLConnection con = null;
		    try{
		      // This setting is static and affects every HttpURLConnection in the process; with
		      // redirects off, a 301 or 302 answer leaves flag false.
		      HttpURLConnection.setFollowRedirects(false);
		      con = (HttpURLConnection) new URL(url).openConnection();
		      int responseCode = con.getResponseCode();
		      flag = (responseCode==200);
		    }catch(Exception e){
		      System.out.println("checkUrl()"+e.toString());
		    }finally{
		      if(!flag) System.out.println(url+" is not exist");
		      if(con != null) con.disconnect();
		    }
		    
		    return flag;
	}

	@Override
	public void run() {
		try {
			boolean response = checkUrl();
			Message message = new Message();
			// what is 1 with the url attached when it answers 200, else -1
			if (response) {
				Bundle data = new Bundle();
				data.putString("url", url);
				message.setData(data);
				message.what = 1;
			} else {
				message.what = -1;
			}
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
