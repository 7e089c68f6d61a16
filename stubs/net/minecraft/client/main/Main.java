// Stand-in for Minecraft's client main: two frames, the world and player arriving between them.
package net.minecraft.client.main;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_765;

public class Main {
	public static void main(String[] args) {
		class_310 client = new class_310();
		class_765 lightmap = new class_765(new class_757(), client);
		lightmap.method_3316();
		lightmap.method_3313(0);
		client.field_1687 = new class_638();
		client.field_1724 = new class_746();
		lightmap.method_3316();
		lightmap.method_3313(0);
	}
}
