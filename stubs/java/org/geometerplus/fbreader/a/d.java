// Stand-in for the obfuscated FBReader book model: the text of one chapter file with its title.
package org.geometerplus.fbreader.a;

/**
 * The model of a book opened from a text file: its text, title and place in the reader's book.
 */
public class d {

	private final String text;
	private String title;
	private int position;

	public d(String text) {
		this.text = text;
	}

	/** Sets the title shown above the text. */
	public void b(String title) {
		this.title = title;
	}

	/** Sets the chapter's place in the reader's book. */
	public void a(int position) {
		this.position = position;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}
}
