/*
 * Helpers shared by the Robolectric tests. serve sends the app's HTTP traffic to a local
 * PageServer; launch and open build a screen through its whole start. webView and bridge find the
 * page and its "SharePref" object, call invokes bridge methods by reflection, and awaitLoaded
 * waits for a page to load.
 */
package com.galneMex.couple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import pageserver.PageServer;

/** Starts the app as a phone does, against the page server from stubs/. */
final class Pages {

	/**
	 * One server is kept for the whole JVM and shared by every test class.
	 */
	private static PageServer server;

	static void serve() throws Exception {
		if (server == null) {
			server = new PageServer(new File("stubs/server/www"));
		}
		// The proxy properties are set again on every call, not only when the server is made.
		server.useAsProxy();
	}

	/** The activity that the manifest's launcher intent names, created, started and resumed. */
	static Activity launch() throws Exception {
		serve();
		// The screen is resolved from the manifest's launcher intent, so launch follows whichever
		// activity the manifest marks as the start.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, as a phone would on launch.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A screen started with the explicit intent that the app's own code uses. */
	static <T extends Activity> T open(Class<T> screen) throws Exception {
		serve();
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
	}

	/** The screen's WebView. */
	static WebView webView(Activity screen) {
		WebView webView = screen.findViewById(R.id.webview);
		// Screens that have no R.id.webview use R.id.appWebView instead.
		return webView != null ? webView : (WebView) screen.findViewById(R.id.appWebView);
	}

	/** The object that the screen lends its page as "SharePref". */
	static Object bridge(Activity screen) {
		return shadowOf(webView(screen)).getJavascriptInterface("SharePref");
	}

	/** Calls a bridge method by name, as a page's script does. */
	static Object call(Object bridge, String name, Object... args) throws Exception {
		// A method matches by name and argument count only, not by argument types. invoke unboxes
		// arguments such as Integer 3 into int parameters.
		for (Method method : bridge.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
				return method.invoke(bridge, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** The class of the activity that the screen started last. */
	static String started(Activity screen) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next started
		// activity. If none is queued it returns null and this line throws.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/** Runs the main thread until the WebView has loaded a page, or for at most 5 s. */
	static String awaitLoaded(WebView webView) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		// Idling runs the load once the background check has posted it, and the sleep gives that
		// thread time to finish. After 5 s this returns null.
		while (shadowOf(webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return shadowOf(webView).getLastLoadedUrl();
	}
}
