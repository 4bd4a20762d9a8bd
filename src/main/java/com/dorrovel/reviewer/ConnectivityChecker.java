package com.dorrovel.reviewer;

import com.codename1.k.g;
import com.codename1.k.t;
import com.codename1.w.h_2;
import com.codename1.x.n;

import java.io.IOException;

public class ConnectivityChecker {
	/**
	 * Success calls callback.a(true) directly, while an IOException wraps the callback in
	 * UnavailableReportTask and hands it to h_2.a.
	 */
	public static void checkConnection(final n<Boolean> callback) {
		String url = t.a();
		g connection = new g() {
			protected void a(IOException err) {
				h_2.a(UnavailableReportTask.create(callback));
			}
			protected void n() {
				callback.a(true);
			}			
		};
		connection.b(false);
		connection.k(url);
		h_2.a(connection);
	}

	// Reports a failed check to the callback
	static void reportUnavailable(n callback) {
		callback.a(false);
	}
}
