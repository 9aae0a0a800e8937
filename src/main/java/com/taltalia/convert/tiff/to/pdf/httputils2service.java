// The app's httputils2service service module (missing from the sources), written from httpjob's
// needs: _submitjob runs the download on its own thread, so the service need not be started.
package com.taltalia.convert.tiff.to.pdf;

import anywheresoftware.b4a.BA;

/**
 * Runs each httpjob download on a thread of its own and always hands the outcome to the job's
 * _complete, so downloads work whether or not this service was ever started. The lifecycle methods
 * only build the shared processBA once per process and keep its service reference current.
 */
public class httputils2service extends  android.app.Service{
	public static BA processBA;
	public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.taltalia.convert.tiff.to.pdf", "com.taltalia.convert.tiff.to.pdf.httputils2service");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		processBA.service = this;
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		processBA.service = null;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
	public void run() {
		boolean _ok = false;
		byte[] _data = null;
		String _error = "";
		try {
			java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_job._req.Url).openConnection();
			// The request's timeout in ms bounds both the connect and each read, so a stalled
			// server fails after at most that long per wait.
			_c.setConnectTimeout(_job._req.Timeout);
			_c.setReadTimeout(_job._req.Timeout);
			int _code = _c.getResponseCode();
			// Any 2xx code counts as success: 204 gives 2 and an empty body, while 404 gives the
			// text "HTTP 404 ..." and no data.
			if (_code / 100 == 2) {
				try (java.io.InputStream _in = _c.getInputStream()) {
					_data = _in.readAllBytes();
				}
				_ok = true;
			} else {
				_error = "HTTP " + _code + " " + _c.getResponseMessage();
			}
			_c.disconnect();
		} catch (Exception e) {
			_error = e.toString();
		}
		try {
			// Reached on every path, after success and failure alike, so the job always learns its
			// result.
			_job._complete(_ok, _data, _error);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}).start();
}
}
