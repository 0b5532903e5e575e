/*
 * onResume opens a server socket on a free port, shows the address and starts a thread that runs
 * the accept loop in run(). onPause closes that socket, which ends the loop. Each connection goes
 * to receive, which parses the request line and headers, answers 400 or 200, and passes the body
 * to saveBook to be stored as a one-chapter book. The list of received names is changed only on
 * the main thread, through a posted runnable.
 */
package com.cynovia.reader.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovia.reader.R;
import com.cynovia.reader.data.BookStore;
import com.cynovia.reader.model.OfflineBook;
import com.cynovia.reader.model.BookDetail;
import com.cynovia.reader.model.Chapter;
import com.cynovia.reader.model.TocEntry;
import com.cynovia.reader.model.ChapterList;
import com.cynovia.reader.model.TableOfContents;
import com.cynovia.reader.model.CoverImage;
import com.cynovia.reader.util.CoverImageUtil;
import com.cynovia.reader.util.FileUtils;
import com.cynovia.reader.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * WiFi transfer: while shown, the app takes books over HTTP on the device's address. A .txt sent
 * with PUT or POST to /<name>.txt (for example "curl -T book.txt http://address/") lands on the
 * shelf as a book of one chapter, and the page lists what it received.
 */
public class WifiTransferFragment extends BaseFragment implements View.OnClickListener, Runnable {
	private TextView addressView;
	/**
	 * Holds the file names of saved uploads, in the order they arrived.
	 */
	private ArrayAdapter<String> received;
	/**
	 * Replaced on every onResume. The accept thread keeps its own reference to the socket it
	 * started with.
	 */
	private ServerSocket serverSocket;

	public static WifiTransferFragment newInstance() {
		return new WifiTransferFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_wifi_transfer, container, false);
		((TextView) rootView.findViewById(R.id.textTitle)).setText(R.string.wifi_transfer_title);
		rootView.findViewById(R.id.imgBtnBack).setOnClickListener(this);
		addressView = (TextView) rootView.findViewById(R.id.message);
		received = new ArrayAdapter<String>(getAppContext(), android.R.layout.simple_list_item_1,
				new ArrayList<String>());
		((ListView) rootView.findViewById(R.id.list_view)).setAdapter(received);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Port 0 lets the system pick any free port, and getLocalPort reads the chosen one
			// back for the displayed address.
			serverSocket = new ServerSocket(0);
			addressView.setText(getString(R.string.wifi_address_format, deviceAddress(), serverSocket.getLocalPort()));
			// The accept loop runs on its own thread, so accept and the socket reads do not block
			// the UI thread.
			new Thread(this).start();
		} catch (IOException e) {
			// Reached when opening the socket fails or when deviceAddress throws while listing
			// interfaces. The tip is shown instead of an address.
			addressView.setText(R.string.no_wifi_tip);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closing the socket makes a blocked accept throw, and isClosed then ends the loop in run.
		// closeQuietly ignores a null socket.
		FileUtils.closeQuietly(serverSocket);
	}

	@Override
	public void onClick(View view) {
		getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * Takes one upload after another until the page closes the socket.
	 */
	@Override
	public void run() {
		// Copied to a local variable so the loop keeps checking the socket it was started with,
		// even after a later onResume assigns a new one.
		ServerSocket socket = serverSocket;
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				try {
					receive(client.getInputStream(), client.getOutputStream());
				} finally {
					// Each client is closed after one request, so every upload needs its own
					// connection.
					client.close();
				}
			} catch (IOException e) {
				// the page closed the socket, or one upload broke off
			}
		}
	}

	private void receive(InputStream in, OutputStream out) throws IOException {
		// A request line such as "PUT /book.txt HTTP/1.1" splits into method, path and version.
		String[] request = readLine(in).split(" ");
		int length = 0;
		// Headers end at the first empty line. If no Content-Length header is present, length
		// stays 0 and the body is read as empty.
		for (String header = readLine(in); header.length() > 0; header = readLine(in)) {
			if (header.toLowerCase().startsWith("content-length:")) {
				// substring(15) skips the 15 characters of "content-length:", so "Content-Length:
				// 1024" gives 1024.
				length = Integer.parseInt(header.substring(15).trim());
			}
		}
		// substring(1) drops the leading slash and decoding turns %20 or + into a space, so
		// "/my%20book.txt" becomes "my book.txt". A request line without a path gives an empty
		// name, which fails the .txt check.
		final String name = request.length > 1 ? URLDecoder.decode(request[1].substring(1), "UTF-8") : "";
		// Only PUT or POST to a name ending in .txt, in any letter case, is accepted. Anything
		// else gets a 400 with an empty body and nothing is saved.
		if (!name.toLowerCase().endsWith(".txt") || !("PUT".equals(request[0]) || "POST".equals(request[0]))) {
			out.write("HTTP/1.0 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
			return;
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Reads at most length bytes, one at a time. If the client stops sending early, the
		// shorter body is kept.
		for (int n = 0; n < length; n++) {
			int b = in.read();
			if (b < 0) {
				break;
			}
			body.write(b);
		}
		// Drops the four-character extension, so "book.txt" is saved as the book "book".
		saveBook(name.substring(0, name.length() - 4), body.toString("UTF-8"));
		out.write("HTTP/1.0 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
		// The adapter backs a ListView, so the name is added on the main thread.
		UiUtil.postToMainThread(new Runnable() {
			@Override
			public void run() {
				received.add(name);
			}
		});
	}

	/**
	 * Reads up to a line feed and drops every carriage return. End of stream also ends the line,
	 * so a closed connection yields an empty string. Each byte becomes one char, with no UTF-8
	 * decoding.
	 */
	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	/**
	 * Stores the text as a finished book of one chapter, named after the file.
	 */
	private void saveBook(String name, String text) {
		// The current time in milliseconds serves as the book id, and the chapter's bookId points
		// back to it.
		long id = System.currentTimeMillis();
		JSONObject detail = new JSONObject();
		try {
			// Metadata is built as JSON for BookDetail.fromJson. "size" is the character count of
			// the text. A JSONException here is rethrown unchecked.
			detail.put("id", id).put("name", name).put("size", text.length()).put("finish", true);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		TocEntry entry = new TocEntry();
		// One contents entry and one chapter, both with id 1, hold the whole text as a single
		// chapter.
		entry.setId(1);
		entry.setName(name);
		Chapter chapter = new Chapter();
		chapter.setId(1);
		chapter.setBookId(id);
		chapter.setTitle(name);
		chapter.setContent(text);
		ChapterList pages = new ChapterList();
		pages.addChapter(chapter);
		CoverImage cover = new CoverImage();
		// The cover is drawn from the book's name, since an upload brings no image.
		cover.setBitmap(CoverImageUtil.createCoverWithTitle(getAppContext(), name));
		OfflineBook book = new OfflineBook();
		book.setId(id);
		book.setMetadata(BookDetail.fromJson(detail.toString()));
		book.setChapters(new TableOfContents(Collections.singletonList(entry)));
		book.setPages(pages);
		book.setCoverImage(cover);
		// Runs on the accept thread, not the UI thread.
		new BookStore().saveBook(book);
	}

	/**
	 * The first IPv4 address that is not the loopback, else the loopback.
	 */
	private static String deviceAddress() throws IOException {
		// Interfaces are walked in the order the system lists them. With several networks, the
		// address shown depends on that order.
		for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(net.getInetAddresses())) {
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					return address.getHostAddress();
				}
			}
		}
		return "127.0.0.1";
	}
}
