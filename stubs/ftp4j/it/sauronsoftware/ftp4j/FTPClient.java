// Stand-in for the ftp4j library, which no registry here serves: only the members that
// atc.a24network calls, handing on to commons-net's FTP client in passive mode.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

public class FTPClient {
	private final org.apache.commons.net.ftp.FTPClient client = new org.apache.commons.net.ftp.FTPClient();

	/**
	 * Returns nothing, unlike ftp4j, which returns the server's welcome message.
	 */
	public void connect(String host, int port) throws IOException {
		client.connect(host, port);
		if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
			client.disconnect();
			throw new IOException("Connection refused: " + client.getReplyString());
		}
	}

	public void login(String username, String password) throws IOException {
		if (!client.login(username, password)) {
			throw new IOException("Login refused: " + client.getReplyString());
		}
		client.enterLocalPassiveMode();
		// Always transfers in binary, whereas ftp4j by default picks text or binary from the file
		// extension.
		client.setFileType(FTP.BINARY_FILE_TYPE);
	}

	public void changeDirectory(String path) throws IOException {
		if (!client.changeWorkingDirectory(path)) {
			throw new IOException("No such directory: " + path);
		}
	}

	public String[] listNames() throws IOException {
		String[] names = client.listNames();
		if (names == null) {
			throw new IOException("Listing failed: " + client.getReplyString());
		}
		return names;
	}

	public void upload(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			if (!client.storeFile(file.getName(), in)) {
				throw new IOException("Upload failed: " + client.getReplyString());
			}
		}
	}

	public void disconnect(boolean sendQuitCommand) throws IOException {
		if (sendQuitCommand) {
			client.logout();
		}
		client.disconnect();
	}
}
