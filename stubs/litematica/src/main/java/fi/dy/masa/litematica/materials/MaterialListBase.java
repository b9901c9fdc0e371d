// Stand-in for a Litematica material list: its entries.
package fi.dy.masa.litematica.materials;

import java.util.ArrayList;
import java.util.List;

public class MaterialListBase {
	private final List<MaterialListEntry> entries = new ArrayList<>();

	public List<MaterialListEntry> getMaterialsAll() {
		return entries;
	}
}
