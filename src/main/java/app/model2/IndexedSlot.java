/*
 * Slot that also carries an integer position; the two-argument constructor leaves position at
 * zero.
 */
package app.model2;

public class IndexedSlot extends BaseSlot {

	private int position;

	public IndexedSlot(String name, int mid) {
		super(name, mid);
	}

	public int getPosition() {
		return position;
	}

	public IndexedSlot(String name, int mid, int position) {
		this(name, mid);
		this.position = position;
	}
}
