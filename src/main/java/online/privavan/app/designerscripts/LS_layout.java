/*
 * Scales the layout's views, then places ivlogo at the center of pnlroot both horizontally and
 * vertically, using sizes read after scaling.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("ivlogo").vw.setLeft((int)((vwMap.get("pnlroot").vw.getWidth() / 2.0)-(vwMap.get("ivlogo").vw.getWidth() / 2.0)));
		// Applies the same half-minus-half rule to heights. A pnlroot 800 high and an ivlogo 200
		// high give 400 minus 100, so the top is 300.
		vwMap.get("ivlogo").vw.setTop((int)((vwMap.get("pnlroot").vw.getHeight() / 2.0)-(vwMap.get("ivlogo").vw.getHeight() / 2.0)));
		//END OF CodeSnippet:XYRules 

	}
}
