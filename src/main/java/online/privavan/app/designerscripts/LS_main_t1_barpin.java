/*
 * Scales the views, then gives pnlphone and pnlcode the same vertical center, 30 percent of the
 * way down the defaultHeight argument.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main_t1_barpin {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("pnlphone").vw.setTop((int)((defaultHeight * .3)-(vwMap.get("pnlphone").vw.getHeight() / 2.0)));
		// Each top is 0.3 of defaultHeight minus half the panel height. A defaultHeight of 800 and
		// a panel 200 high give 240 minus 100, so the top is 140.
		vwMap.get("pnlcode").vw.setTop((int)((defaultHeight * .3)-(vwMap.get("pnlcode").vw.getHeight() / 2.0)));
		//END OF CodeSnippet:XYRules 

	}
}
