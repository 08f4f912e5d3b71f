// Stand-in for the ftp4j library, which no registry here serves: only the members that
// atc.a24network calls. Told of the progress of a data transfer.
package it.sauronsoftware.ftp4j;

public interface FTPDataTransferListener {
	void started();

	void transferred(int length);

	void completed();

	void aborted();

	void failed();
}
