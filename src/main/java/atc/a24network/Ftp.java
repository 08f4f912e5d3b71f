package atc.a24network;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import it.sauronsoftware.ftp4j.FTPClient;

/**
 * Lists the podcast archive on the station's FTP server off the main thread, then hands the file
 * names to MainActivity.completeUpload, which the podcast screen waits for. A failure shows why
 * and hands an empty list, so the screen ends in its "No files" dialog.
 */
public class Ftp extends AsyncTask<Void, Void, ArrayList<String>> {
	// The folder of the archive address that MainActivity plays the podcasts from.
	static final String ARCHIVE_DIR = "Podcast/24NetworkPodcast/archives";

	private String error;

	/**
	 * The server is a setting, read here for both FTP tasks: the system properties ftp.host,
	 * ftp.port, ftp.user and ftp.password, defaulting to the station's server and an anonymous
	 * login.
	 */
	static FTPClient connect() throws Exception {
		FTPClient client = new FTPClient();
		client.connect(System.getProperty("ftp.host", "media.example"), Integer.getInteger("ftp.port", 21));
		client.login(System.getProperty("ftp.user", "anonymous"), System.getProperty("ftp.password", ""));
		return client;
	}

	@Override
	protected ArrayList<String> doInBackground(Void... params) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			FTPClient client = connect();
			try {
				client.changeDirectory(ARCHIVE_DIR);
				names.addAll(Arrays.asList(client.listNames()));
			} finally {
				client.disconnect(true);
			}
		} catch (Exception e) {
			error = e.toString();
		}
		return names;
	}

	@Override
	protected void onPostExecute(ArrayList<String> names) {
		if (error != null) {
			MainActivity.toast("Podcasts could not be listed: " + error);
		}
		MainActivity.completeUpload(names);
	}
}
