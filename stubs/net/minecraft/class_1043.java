// Stand-in for Minecraft's NativeImageBackedTexture; its upload prints the image.
package net.minecraft;

public class class_1043 {
	final class_1011 image = new class_1011();

	public void method_4524() {
		for (int i = 0; i < 256; i++) System.out.printf(i % 16 < 15 ? "%08x " : "%08x%n", this.image.pixels[i]);
	}
}
