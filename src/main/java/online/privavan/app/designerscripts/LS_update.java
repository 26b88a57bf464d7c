/*
 * Scales the views of the update layout, then centers ivpage1 and pb horizontally across pnlroot's
 * width, using the scaled sizes.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_update {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("ivpage1").vw.setLeft((int)((vwMap.get("pnlroot").vw.getWidth() / 2.0)-(vwMap.get("ivpage1").vw.getWidth() / 2.0)));
		// pb follows the same half-minus-half rule: pnlroot 360 and pb 48 wide give 180 minus 24,
		// so the left is 156. If a name is absent from vwMap, get returns null and the call
		// throws.
		vwMap.get("pb").vw.setLeft((int)((vwMap.get("pnlroot").vw.getWidth() / 2.0)-(vwMap.get("pb").vw.getWidth() / 2.0)));
		//END OF CodeSnippet:XYRules 

	}
}
