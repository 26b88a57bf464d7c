/*
 * Scales every view of this layout by one shared rate, then centers pnlbtoprator horizontally
 * against the defaultWidth argument rather than against a panel's measured width.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gift {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// Scaling runs before the centering rule, so that rule reads the scaled width. Halving
		// that width is integer division: with defaultWidth 400 and width 301, the left is 200
		// minus 150, which gives 50.
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("pnlbtoprator").vw.setLeft((int)((defaultWidth * .5)-(vwMap.get("pnlbtoprator").vw.getWidth() / 2)));
		//END OF CodeSnippet:XYRules 

	}
}
