// Stand-in for Minecraft's NativeImage, 16x16.
package net.minecraft;

public class class_1011 {
	final int[] pixels = new int[256];

	public void method_4305(int x, int y, int color) {
		this.pixels[y * 16 + x] = color;
	}
}
