// Stand-in for the single-player server: knows its save folder.
package net.minecraft;

import java.nio.file.Path;

public class class_1132 {
	private final Path saveDir;

	public class_1132(Path saveDir) {
		this.saveDir = saveDir;
	}

	public Path method_27050(class_5218 path) {
		return saveDir.resolve(path.relative());
	}
}
