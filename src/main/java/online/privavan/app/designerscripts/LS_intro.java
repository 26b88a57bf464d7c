/*
 * Scales every view of the intro layout. It then centers ivpage1 and btpage1 horizontally across
 * pnlpage1's width, and centers lbliconpage2 and btpage2 across pnlpage2's width.
 */
package online.privavan.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_intro {

	public static void LS_general(BA ba, View rootPanelAsViewWrapper, LayoutValues LV, Map NameToData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwMap, int defaultWidth, int defaultHeight, float defaultScale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(vwMap);
		//START OF CodeSnippet:XYRules 
		vwMap.get("ivpage1").vw.setLeft((int)((vwMap.get("pnlpage1").vw.getWidth() / 2.0)-(vwMap.get("ivpage1").vw.getWidth() / 2.0)));
		// Each left is half the panel width minus half the view width, and the int cast drops any
		// fraction. For example, a panel of 361 and a button of 120 give 180.5 minus 60, so the
		// left is 120.
		vwMap.get("btpage1").vw.setLeft((int)((vwMap.get("pnlpage1").vw.getWidth() / 2.0)-(vwMap.get("btpage1").vw.getWidth() / 2.0)));
		// The second page's views are measured against pnlpage2, not pnlpage1, so the two pages
		// may have different widths.
		vwMap.get("lbliconpage2").vw.setLeft((int)((vwMap.get("pnlpage2").vw.getWidth() / 2.0)-(vwMap.get("lbliconpage2").vw.getWidth() / 2.0)));
		vwMap.get("btpage2").vw.setLeft((int)((vwMap.get("pnlpage2").vw.getWidth() / 2.0)-(vwMap.get("btpage2").vw.getWidth() / 2.0)));
		//END OF CodeSnippet:XYRules 

	}
}
