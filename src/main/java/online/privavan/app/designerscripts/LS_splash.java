/*
 * Scales the splash views and centers ivlogo horizontally in pnlroot. It raises ivlogo so its
 * bottom edge sits on pnlroot's vertical midline, then places lblwords directly beneath it. The
 * label rule reads ivlogo's new top, so it must run after the logo rules.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("ivlogo").vw.setLeft((int)((vwMap.get("pnlroot").vw.getWidth() / 2.0)-(vwMap.get("ivlogo").vw.getWidth() / 2.0)));
		// Subtracts the full logo height rather than half of it. A pnlroot 800 high and an ivlogo
		// 200 high give 400 minus 200, so the top is 200 and the bottom is 400.
		vwMap.get("ivlogo").vw.setTop((int)((vwMap.get("pnlroot").vw.getHeight() / 2.0)-(vwMap.get("ivlogo").vw.getHeight() / 1)));
		// The label's top becomes the logo's top plus its height, which is 400 in that example, so
		// the label starts at the midline.
		vwMap.get("lblwords").vw.setTop(vwMap.get("ivlogo").vw.getTop() + ( vwMap.get("ivlogo").vw.getHeight() ) );
		//END OF CodeSnippet:XYRules 

	}
}
