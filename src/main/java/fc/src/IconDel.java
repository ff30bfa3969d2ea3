/*
 * Builds a 16×16 icon in code rather than loading an image file. getImage creates a fresh
 * TYPE_INT_ARGB image, whose pixels all start as 0x00000000 (fully transparent). It then paints
 * eleven opaque colour groups in ascending order of colour value, and lists each group by x and
 * then y. Any pixel no call touches stays transparent, so the icon's shape is the set of
 * coordinates written below.
 */
package fc.src;

import java.awt.image.BufferedImage;

public class IconDel {

	/**
	 * Builds a new image with 224 setRGB calls on each call, so a caller may draw on its copy
	 * without affecting anyone else's; if a coordinate were repeated, the later call would win.
	 */
	static BufferedImage getImage() {
		// Every x and y below must lie in 0..15; setRGB may throw ArrayIndexOutOfBoundsException
		// for a coordinate outside the raster.
		BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		// Colours are packed as 0xAARRGGBB: 0xFF7F2828 is alpha 255, red 127, green 40, blue 40.
		// This darkest group stays within x and y 4..12 and sits toward the lower right, e.g.
		// (12,10) and (10,12).
		im.setRGB(4, 12, 0xFF7F2828);
		im.setRGB(5, 12, 0xFF7F2828);
		im.setRGB(6, 11, 0xFF7F2828);
		im.setRGB(7, 10, 0xFF7F2828);
		im.setRGB(8, 10, 0xFF7F2828);
		im.setRGB(9, 11, 0xFF7F2828);
		im.setRGB(10, 7, 0xFF7F2828);
		im.setRGB(10, 8, 0xFF7F2828);
		im.setRGB(10, 12, 0xFF7F2828);
		im.setRGB(11, 6, 0xFF7F2828);
		im.setRGB(11, 9, 0xFF7F2828);
		im.setRGB(11, 12, 0xFF7F2828);
		im.setRGB(12, 4, 0xFF7F2828);
		im.setRGB(12, 5, 0xFF7F2828);
		im.setRGB(12, 10, 0xFF7F2828);
		im.setRGB(12, 11, 0xFF7F2828);
		// Mid-grey outer border: columns 0 and 15 for rows 4..11 and rows 0 and 15 for columns
		// 4..11, joined by diagonal steps such as (1,2),(1,3),(2,1),(3,1). It is mirror-symmetric
		// about both centre lines.
		im.setRGB(0, 4, 0xFF7F7F7F);
		im.setRGB(0, 5, 0xFF7F7F7F);
		im.setRGB(0, 6, 0xFF7F7F7F);
		im.setRGB(0, 7, 0xFF7F7F7F);
		im.setRGB(0, 8, 0xFF7F7F7F);
		im.setRGB(0, 9, 0xFF7F7F7F);
		im.setRGB(0, 10, 0xFF7F7F7F);
		im.setRGB(0, 11, 0xFF7F7F7F);
		im.setRGB(1, 2, 0xFF7F7F7F);
		im.setRGB(1, 3, 0xFF7F7F7F);
		im.setRGB(1, 12, 0xFF7F7F7F);
		im.setRGB(1, 13, 0xFF7F7F7F);
		im.setRGB(2, 1, 0xFF7F7F7F);
		im.setRGB(2, 14, 0xFF7F7F7F);
		im.setRGB(3, 1, 0xFF7F7F7F);
		im.setRGB(3, 14, 0xFF7F7F7F);
		im.setRGB(4, 0, 0xFF7F7F7F);
		im.setRGB(4, 15, 0xFF7F7F7F);
		im.setRGB(5, 0, 0xFF7F7F7F);
		im.setRGB(5, 15, 0xFF7F7F7F);
		im.setRGB(6, 0, 0xFF7F7F7F);
		im.setRGB(6, 15, 0xFF7F7F7F);
		im.setRGB(7, 0, 0xFF7F7F7F);
		im.setRGB(7, 15, 0xFF7F7F7F);
		im.setRGB(8, 0, 0xFF7F7F7F);
		im.setRGB(8, 15, 0xFF7F7F7F);
		im.setRGB(9, 0, 0xFF7F7F7F);
		im.setRGB(9, 15, 0xFF7F7F7F);
		im.setRGB(10, 0, 0xFF7F7F7F);
		im.setRGB(10, 15, 0xFF7F7F7F);
		im.setRGB(11, 0, 0xFF7F7F7F);
		im.setRGB(11, 15, 0xFF7F7F7F);
		im.setRGB(12, 1, 0xFF7F7F7F);
		im.setRGB(12, 14, 0xFF7F7F7F);
		im.setRGB(13, 1, 0xFF7F7F7F);
		im.setRGB(13, 14, 0xFF7F7F7F);
		im.setRGB(14, 2, 0xFF7F7F7F);
		im.setRGB(14, 3, 0xFF7F7F7F);
		im.setRGB(14, 12, 0xFF7F7F7F);
		im.setRGB(14, 13, 0xFF7F7F7F);
		im.setRGB(15, 4, 0xFF7F7F7F);
		im.setRGB(15, 5, 0xFF7F7F7F);
		im.setRGB(15, 6, 0xFF7F7F7F);
		im.setRGB(15, 7, 0xFF7F7F7F);
		im.setRGB(15, 8, 0xFF7F7F7F);
		im.setRGB(15, 9, 0xFF7F7F7F);
		im.setRGB(15, 10, 0xFF7F7F7F);
		im.setRGB(15, 11, 0xFF7F7F7F);
		// Second ring one pixel inside the border, e.g. column 1 for rows 4..11, with corner
		// pixels such as (2,2),(2,3),(3,2).
		im.setRGB(1, 4, 0xFF994C4C);
		im.setRGB(1, 5, 0xFF994C4C);
		im.setRGB(1, 6, 0xFF994C4C);
		im.setRGB(1, 7, 0xFF994C4C);
		im.setRGB(1, 8, 0xFF994C4C);
		im.setRGB(1, 9, 0xFF994C4C);
		im.setRGB(1, 10, 0xFF994C4C);
		im.setRGB(1, 11, 0xFF994C4C);
		im.setRGB(2, 2, 0xFF994C4C);
		im.setRGB(2, 3, 0xFF994C4C);
		im.setRGB(2, 12, 0xFF994C4C);
		im.setRGB(2, 13, 0xFF994C4C);
		im.setRGB(3, 2, 0xFF994C4C);
		im.setRGB(3, 13, 0xFF994C4C);
		im.setRGB(4, 1, 0xFF994C4C);
		im.setRGB(4, 14, 0xFF994C4C);
		im.setRGB(5, 1, 0xFF994C4C);
		im.setRGB(5, 14, 0xFF994C4C);
		im.setRGB(6, 1, 0xFF994C4C);
		im.setRGB(6, 14, 0xFF994C4C);
		im.setRGB(7, 1, 0xFF994C4C);
		im.setRGB(7, 14, 0xFF994C4C);
		im.setRGB(8, 1, 0xFF994C4C);
		im.setRGB(8, 14, 0xFF994C4C);
		im.setRGB(9, 1, 0xFF994C4C);
		im.setRGB(9, 14, 0xFF994C4C);
		im.setRGB(10, 1, 0xFF994C4C);
		im.setRGB(10, 14, 0xFF994C4C);
		im.setRGB(11, 1, 0xFF994C4C);
		im.setRGB(11, 14, 0xFF994C4C);
		im.setRGB(12, 2, 0xFF994C4C);
		im.setRGB(12, 13, 0xFF994C4C);
		im.setRGB(13, 2, 0xFF994C4C);
		im.setRGB(13, 3, 0xFF994C4C);
		im.setRGB(13, 12, 0xFF994C4C);
		im.setRGB(13, 13, 0xFF994C4C);
		im.setRGB(14, 4, 0xFF994C4C);
		im.setRGB(14, 5, 0xFF994C4C);
		im.setRGB(14, 6, 0xFF994C4C);
		im.setRGB(14, 7, 0xFF994C4C);
		im.setRGB(14, 8, 0xFF994C4C);
		im.setRGB(14, 9, 0xFF994C4C);
		im.setRGB(14, 10, 0xFF994C4C);
		im.setRGB(14, 11, 0xFF994C4C);
		// Main fill, with only the red channel set: a third ring inside the second plus inner
		// strokes such as (3,6)..(3,9) and (7,2)..(7,4).
		im.setRGB(2, 4, 0xFFB70000);
		im.setRGB(2, 5, 0xFFB70000);
		im.setRGB(2, 6, 0xFFB70000);
		im.setRGB(2, 7, 0xFFB70000);
		im.setRGB(2, 8, 0xFFB70000);
		im.setRGB(2, 9, 0xFFB70000);
		im.setRGB(2, 10, 0xFFB70000);
		im.setRGB(2, 11, 0xFFB70000);
		im.setRGB(3, 3, 0xFFB70000);
		im.setRGB(3, 6, 0xFFB70000);
		im.setRGB(3, 7, 0xFFB70000);
		im.setRGB(3, 8, 0xFFB70000);
		im.setRGB(3, 9, 0xFFB70000);
		im.setRGB(3, 12, 0xFFB70000);
		im.setRGB(4, 2, 0xFFB70000);
		im.setRGB(4, 7, 0xFFB70000);
		im.setRGB(4, 8, 0xFFB70000);
		im.setRGB(4, 13, 0xFFB70000);
		im.setRGB(5, 2, 0xFFB70000);
		im.setRGB(5, 13, 0xFFB70000);
		im.setRGB(6, 2, 0xFFB70000);
		im.setRGB(6, 3, 0xFFB70000);
		im.setRGB(6, 12, 0xFFB70000);
		im.setRGB(6, 13, 0xFFB70000);
		im.setRGB(7, 2, 0xFFB70000);
		im.setRGB(7, 3, 0xFFB70000);
		im.setRGB(7, 4, 0xFFB70000);
		im.setRGB(7, 11, 0xFFB70000);
		im.setRGB(7, 12, 0xFFB70000);
		im.setRGB(7, 13, 0xFFB70000);
		im.setRGB(8, 2, 0xFFB70000);
		im.setRGB(8, 3, 0xFFB70000);
		im.setRGB(8, 4, 0xFFB70000);
		im.setRGB(8, 11, 0xFFB70000);
		im.setRGB(8, 12, 0xFFB70000);
		im.setRGB(8, 13, 0xFFB70000);
		im.setRGB(9, 2, 0xFFB70000);
		im.setRGB(9, 3, 0xFFB70000);
		im.setRGB(9, 12, 0xFFB70000);
		im.setRGB(9, 13, 0xFFB70000);
		im.setRGB(10, 2, 0xFFB70000);
		im.setRGB(10, 13, 0xFFB70000);
		im.setRGB(11, 2, 0xFFB70000);
		im.setRGB(11, 7, 0xFFB70000);
		im.setRGB(11, 8, 0xFFB70000);
		im.setRGB(11, 13, 0xFFB70000);
		im.setRGB(12, 3, 0xFFB70000);
		im.setRGB(12, 6, 0xFFB70000);
		im.setRGB(12, 7, 0xFFB70000);
		im.setRGB(12, 8, 0xFFB70000);
		im.setRGB(12, 9, 0xFFB70000);
		im.setRGB(12, 12, 0xFFB70000);
		im.setRGB(13, 4, 0xFFB70000);
		im.setRGB(13, 5, 0xFFB70000);
		im.setRGB(13, 6, 0xFFB70000);
		im.setRGB(13, 7, 0xFFB70000);
		im.setRGB(13, 8, 0xFFB70000);
		im.setRGB(13, 9, 0xFFB70000);
		im.setRGB(13, 10, 0xFFB70000);
		im.setRGB(13, 11, 0xFFB70000);
		// Single corner pixels at (1,1),(1,14),(14,1),(14,14), which fill the inner angle of each
		// border step.
		im.setRGB(1, 1, 0xFFBFBFBF);
		im.setRGB(1, 14, 0xFFBFBFBF);
		im.setRGB(14, 1, 0xFFBFBFBF);
		im.setRGB(14, 14, 0xFFBFBFBF);
		// Lightest grey caps the eight ends of the border's straight runs, e.g. (0,3) just above
		// (0,4).
		im.setRGB(0, 3, 0xFFCECECE);
		im.setRGB(0, 12, 0xFFCECECE);
		im.setRGB(3, 0, 0xFFCECECE);
		im.setRGB(3, 15, 0xFFCECECE);
		im.setRGB(12, 0, 0xFFCECECE);
		im.setRGB(12, 15, 0xFFCECECE);
		im.setRGB(15, 3, 0xFFCECECE);
		im.setRGB(15, 12, 0xFFCECECE);
		// The next three groups sit only on the upper left of the interior. Each sits on a column
		// and its matching row: this one at x or y 3, the next at 4, then 5, e.g. (3,4) and (4,3).
		im.setRGB(3, 4, 0xFFD15D5D);
		im.setRGB(3, 5, 0xFFD15D5D);
		im.setRGB(3, 10, 0xFFD15D5D);
		im.setRGB(3, 11, 0xFFD15D5D);
		im.setRGB(4, 3, 0xFFD15D5D);
		im.setRGB(5, 3, 0xFFD15D5D);
		im.setRGB(10, 3, 0xFFD15D5D);
		im.setRGB(11, 3, 0xFFD15D5D);
		im.setRGB(4, 6, 0xFFD77272);
		im.setRGB(4, 9, 0xFFD77272);
		im.setRGB(6, 4, 0xFFD77272);
		im.setRGB(9, 4, 0xFFD77272);
		im.setRGB(5, 7, 0xFFDB8383);
		im.setRGB(5, 8, 0xFFDB8383);
		im.setRGB(7, 5, 0xFFDB8383);
		im.setRGB(8, 5, 0xFFDB8383);
		// Symmetric about both centre lines, e.g. (4,4) and (11,11).
		im.setRGB(4, 4, 0xFFE0B8B8);
		im.setRGB(4, 5, 0xFFE0B8B8);
		im.setRGB(4, 10, 0xFFE0B8B8);
		im.setRGB(4, 11, 0xFFE0B8B8);
		im.setRGB(5, 4, 0xFFE0B8B8);
		im.setRGB(5, 6, 0xFFE0B8B8);
		im.setRGB(5, 9, 0xFFE0B8B8);
		im.setRGB(5, 11, 0xFFE0B8B8);
		im.setRGB(6, 5, 0xFFE0B8B8);
		im.setRGB(6, 10, 0xFFE0B8B8);
		im.setRGB(9, 5, 0xFFE0B8B8);
		im.setRGB(9, 10, 0xFFE0B8B8);
		im.setRGB(10, 4, 0xFFE0B8B8);
		im.setRGB(10, 6, 0xFFE0B8B8);
		im.setRGB(10, 9, 0xFFE0B8B8);
		im.setRGB(10, 11, 0xFFE0B8B8);
		im.setRGB(11, 4, 0xFFE0B8B8);
		im.setRGB(11, 5, 0xFFE0B8B8);
		im.setRGB(11, 10, 0xFFE0B8B8);
		im.setRGB(11, 11, 0xFFE0B8B8);
		// Eight-pixel ring around the centre point (7.5,7.5).
		im.setRGB(6, 7, 0xFFF1D0D0);
		im.setRGB(6, 8, 0xFFF1D0D0);
		im.setRGB(7, 6, 0xFFF1D0D0);
		im.setRGB(7, 9, 0xFFF1D0D0);
		im.setRGB(8, 6, 0xFFF1D0D0);
		im.setRGB(8, 9, 0xFFF1D0D0);
		im.setRGB(9, 7, 0xFFF1D0D0);
		im.setRGB(9, 8, 0xFFF1D0D0);
		// Unset pixels such as (0,0) remain transparent, so the background shows through the
		// corners when the image is drawn with alpha compositing.
		return im;

	}

}
