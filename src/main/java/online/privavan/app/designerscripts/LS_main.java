/*
 * Scales the main layout's views, then centers ivtitle horizontally across the width of pnltitle.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// Must come before the rule below, which reads both widths after scaling. For example,
		// pnltitle 360 and ivtitle 100 give 180 minus 50, so the left is 130.
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("ivtitle").vw.setLeft((int)((vwMap.get("pnltitle").vw.getWidth() / 2.0)-(vwMap.get("ivtitle").vw.getWidth() / 2.0)));
		//END OF CodeSnippet:XYRules 

	}
}
