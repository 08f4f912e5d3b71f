package atc.a24network;

import android.os.AsyncTask;

import java.io.File;

import it.sauronsoftware.ftp4j.FTPClient;

/**
 * Uploads the voice feedback file at the given path to the login folder of the station's FTP
 * server, then tells MainActivity.completeUpload: 1 when it arrived, 2 when anything failed.
 */
public class FtpTask extends AsyncTask<String, Void, Boolean> {

	@Override
	protected Boolean doInBackground(String... paths) {
		try {
			FTPClient client = Ftp.connect();
			try {
				client.upload(new File(paths[0]));
			} finally {
				client.disconnect(true);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean uploaded) {
		MainActivity.completeUpload(uploaded ? 1 : 2);
	}
}
