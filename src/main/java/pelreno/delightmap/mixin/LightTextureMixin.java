/*
 * Mixin that overwrites method_3313 of class_765 so it computes its own 16 by 16 grid of light
 * colors, with columns indexed by block level and rows by sky level. A call does nothing unless
 * the field_4135 flag is set and both a level and a player exist. It then clears the flag and
 * reads the frame's inputs: sky darkening, the level's ambient factor, the field_21528 flicker,
 * night or water vision and the field_1840 option. It writes one packed color per cell into
 * field_4133 and finally calls field_4138.method_4524 on the finished grid.
 */
package pelreno.delightmap.mixin;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1160;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_765.class)
public abstract class LightTextureMixin {
	@Shadow private boolean field_4135;
	@Shadow @Final private class_310 field_4137;
	@Shadow @Final private class_1043 field_4138;
	@Shadow private float field_21528;
	@Shadow @Final private class_757 field_4134;
	@Shadow @Final private class_1011 field_4133;

	// replaces the vanilla lightmap update with custom block and sky light curves
	@Overwrite
	public void method_3313(float partialTicks) {
		if (!this.field_4135) return;
		class_638 level = this.field_4137.field_1687;
		class_746 player = this.field_4137.field_1724;
		// Returning here, before the flag is cleared, leaves field_4135 set so the next call tries
		// again.
		if (level == null || player == null) return;
		this.field_4135 = false;
		// Opens a "lightTex" section; the early returns above come first, so every call that gets
		// here reaches the matching method_15407 at the end.
		this.field_4137.method_16011().method_15396("lightTex");

		float skyDarken = level.method_23783(1.0F);
		float ambientLightFactor = level.method_8597().method_28516(0);
		boolean useBrightLightmap = level.method_28103().method_28114();

		float blockLightRedFlicker = this.field_21528;

		// When method_23789 is not positive, skyDarken 0 gives a factor of 0.05 and skyDarken 1
		// gives 1.0.
		float skyFactor = level.method_23789() > 0 ? 1.0f : skyDarken * 0.95F + 0.05F;
		float blockFactor = useBrightLightmap ? 1.4f : blockLightRedFlicker + 1.5f;
		float nightVisionFactor = 0.0F;
		float darkenWorldFactor = Math.max(0f, this.field_4134.method_3195(partialTicks));
		float skyLightBrightness = class_3532.method_16439(0.35f, skyDarken, 1.0f);
		class_1160 skyLightColor = new class_1160(skyLightBrightness, skyLightBrightness, 1.0f);

		float waterVision = player.method_3140();
		if (player.method_6059(class_1294.field_5925)) {
			nightVisionFactor = class_757.method_3174(player, partialTicks);
		} else if (waterVision > 0.0F && player.method_6059(class_1294.field_5927)) {
			nightVisionFactor = waterVision;
		}
		nightVisionFactor = Math.max(0f, nightVisionFactor);

		float brightnessFactor = Math.max(0f, (float)this.field_4137.field_1690.field_1840);
		class_1160 color = new class_1160();

		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				float blockLevel = x + 0.5f;
				blockLevel /= 16f;
				// Curve on the column index, e.g. x=0 gives 0.03125/2.9375, about 0.011, and x=15
				// gives 0.96875/1.0625, about 0.91.
				blockLevel /= (3.0f - 2.0f * blockLevel);

				float blockBrightness = class_3532.method_16439(ambientLightFactor,
						class_3532.method_15363(blockLevel - 0.05f, 0.0f, 1.0f), 1.0f) * blockFactor;

				float skyLevel = (y + 0.5f) / 16f + 0.11f;
				skyLevel -= 0.3f;
				// Rational curve on the shifted level; the denominator stays positive for every y
				// in 0..15, e.g. y=15 gives skyLevel about 0.78 before this step and about 2.7
				// after, which the later clamp caps at 1.
				skyLevel = skyLevel * 3.1f / (10.0f - 11.7f * skyLevel);

				float skyBrightness = class_3532.method_16439(ambientLightFactor,
						class_3532.method_15363(skyLevel, 0.0f, 1.0f), 1.0f) * skyFactor;

				if (useBrightLightmap) {
					float adjustedBlockBrightness = class_3532.method_15363(blockBrightness - 0.2f, 0.05f, 0.7f);
					color.method_4949(
							adjustedBlockBrightness * (adjustedBlockBrightness * adjustedBlockBrightness * 0.2f + 0.8f) - 0.03f,
							adjustedBlockBrightness * (adjustedBlockBrightness * 0.2f + 0.8f),
							adjustedBlockBrightness);
				} else {
					color.method_4949(blockBrightness,
							blockBrightness * (blockBrightness * blockBrightness * 0.39f + 0.61f),
							blockBrightness * (blockBrightness * blockBrightness * 0.88f + 0.12f));
				}

				// In bright mode each channel gets a fixed 0.4 instead of the sky curve, so the
				// row index y has no effect there.
				if (useBrightLightmap) {
					color.method_4948(0.4f, 0.4f, 0.4f);
				}
				else {
					color.method_4948(
							skyLightColor.method_4943() * skyBrightness * (skyBrightness * skyBrightness * 0.25f + 0.75f),
							skyLightColor.method_4945() * skyBrightness * (skyBrightness * skyBrightness * 0.2f + 0.8f),
							skyLightColor.method_4947() * skyBrightness);
				}

				color.method_4949(
						class_3532.method_16439(darkenWorldFactor, color.method_4943(), color.method_4943() * 0.7f),
						class_3532.method_16439(darkenWorldFactor, color.method_4945(), color.method_4945() * 0.6f),
						class_3532.method_16439(darkenWorldFactor, color.method_4947(), color.method_4947() * 0.6f));

				if (nightVisionFactor > 0.0f) {
					color.method_4949(
							class_3532.method_16439(nightVisionFactor, color.method_4943(), 1.0f),
							class_3532.method_16439(nightVisionFactor, color.method_4945(), 1.0f), 
							class_3532.method_16439(nightVisionFactor, color.method_4947(), 1.0f));
				}

				// With brightnessFactor 1 this is about 0.072 in bright mode and 0.2 otherwise;
				// with 0 it is -0.075 and -0.05.
				float brightnessAdjustment;
				if (useBrightLightmap) {
					brightnessAdjustment = (brightnessFactor
							* (brightnessFactor / 1.7f)
							- 0.3F) / 4.0F;
				}
				else {
					brightnessAdjustment = (brightnessFactor - 0.2F) / 4.0F;
				}
				color.method_4948(brightnessAdjustment, brightnessAdjustment, brightnessAdjustment);

				color.method_4949(
						class_3532.method_15363(color.method_4943(), 0.0f, 1.0f),
						class_3532.method_15363(color.method_4945(), 0.0f, 1.0f),
						class_3532.method_15363(color.method_4947(), 0.0f, 1.0f));
				// After scaling, the int casts below truncate, so a channel of 1.0 becomes 255.
				color.method_4942(255.0f);

				int r = (int) color.method_4943();
				int g = (int) color.method_4945();
				int b = (int) color.method_4947();

				// Alpha is fully set, blue goes in bits 16 to 23, green in 8 to 15 and red in the
				// low byte.
				this.field_4133.method_4305(x, y, 0xff000000 | b << 16 | g << 8 | r);
			}
		}
		// Runs after the loop, so cell (15,15) is always all bits set, whatever the loop computed
		// for it.
		this.field_4133.method_4305(15, 15, -1);
		this.field_4138.method_4524();
		this.field_4137.method_16011().method_15407();
	}
}
