/*
 * Static helpers over cocos2d-android that attach nodes by top-left based coordinates, hit-test
 * touches, and build labels, color layers, blend modes and repeating actions. Every AddChild
 * variant turns on relative anchoring, sets an anchor, and turns the given y into the parent's
 * bottom-up y through ConvertY before calling addChild. Textures and plist frames come from the
 * shared cocos2d caches, so LoadPlistFile must run before GetPlistSprite asks for a frame from
 * that file. FONT_FILE is read each time a label is made.
 */
package com.vallenix.Manager;

import com.vallenix.Framework.CCSpriteNum;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public final class Cocos2dManager 
{

	/**
	 * Font path passed to every label made here; SetFont changes it only for labels created
	 * afterwards.
	 */
	public static String FONT_FILE = "font/font.ttf";
	public static void SetFont(String fontFilePath)
	{
		FONT_FILE = fontFilePath;
	}
	
	//---------------------------------------------------------
	// Y면 반전
	//---------------------------------------------------------
	public static float ConvertY(CCNode pNode , float fy) 
	{
		// Flips a top-down y into cocos2d's bottom-up y using the node's bounding-box height: with
		// a height of 480, fy 30 gives 450.
		return  pNode.getBoundingBox().size.getHeight() - fy;
	}
	
	//---------------------------------------------------------
	// 비율을 고려해서 좌표 변경 
	//---------------------------------------------------------
	public static CGPoint ConvertNodeSpace(CCNode pNode , float x , float y) 
	{
		return pNode.convertToNodeSpace(x, y);
	}
	
	public static CGPoint ConvertWorldSpace(CCNode pNode , float x , float y) 
	{
		return pNode.convertToWorldSpace(x, y);
	}
	
	
	//---------------------------------------------------------
	// 터치 검사 
	//---------------------------------------------------------
	public static boolean TouchCheck(CCNode pNode , float x , float y)
	{
		// The bounding box is in the parent's coordinates, so the point is converted into the
		// parent's node space first; the node must already have a parent.
		CGPoint cgPoint = ConvertNodeSpace(pNode.getParent() , x , y);
		
		if( pNode.getBoundingBox().contains( cgPoint.x, cgPoint.y ) ) return true;
		return false;
	}
	public static boolean TouchCheckNoConvert(CCNode pNode , float x , float y)
	{		
		// No conversion here: x and y must already be in the parent's coordinate space.
		if( pNode.getBoundingBox().contains( x, y ) ) return true;
		return false;
	}
	
	public static boolean TouchCheck(CCNode pBase , CCNode pNode , float x , float y)
	{
		// Reports a hit only when pBase is non-null, equals pNode, and the converted point lies
		// inside pNode.
		if( pBase == null ) return false;
		
		CGPoint cgPoint = ConvertNodeSpace(pNode.getParent() , x , y);
		
		if( pBase.equals(pNode) == false ) return false;
		
		if( pNode.getBoundingBox().contains( cgPoint.x, cgPoint.y ) ) return true;
		return false;
	}
	
	
	//---------------------------------------------------------
	// 텍스쳐 얻기
	//---------------------------------------------------------
	public static CCTexture2D GetTexture(String texFile)
	{
		// The shared texture cache loads a file on its first request and hands back the same
		// texture afterwards.
		return CCTextureCache.sharedTextureCache().addImage(texFile);
	}
	
	//---------------------------------------------------------
	// 이미지 교체 
	//---------------------------------------------------------
	public static void ChangeSpriteTexture(CCSprite sprite , String texFile){
		
		sprite.setTexture(GetTexture(texFile));
	}
	
	
	//---------------------------------------------------------
	// 일반적인 child 붙이기 
	//---------------------------------------------------------
	public static CCNode AddChild(CCNode pNode , CCNode pChild , CGPoint pos)
	{	
		return AddChild(pNode , pChild , pos.x , pos.y);
	}

	public static CCNode AddChild(CCNode pNode , CCNode pChild)
	{	
		// Zero offsets put the child's top-left corner on the parent's top-left corner.
		return AddChild(pNode , pChild , 0, 0);
	}
	
	public static CCNode AddChild(CCNode pNode , String strImgName)
	{	
		CCSprite spr = CCSprite.sprite(strImgName);
		return AddChild(pNode , spr , 0, 0);
	}
	
	public static CCNode AddChild(CCNode pNode , CCNode pChild , float x , float y)
	{
		// With relative anchoring on, the position refers to the anchor point, and anchor (0, 1)
		// makes that the child's top-left corner. Example: parent height 800 with x 20 and y 100
		// puts that corner at (20, 700), 100 units below the parent's top edge.
		pChild.setRelativeAnchorPoint(true);
		pChild.setAnchorPoint(0, 1.0f);
		
		pChild.setPosition( x , ConvertY(pNode , y));
		pNode.addChild(pChild );
		
		return pChild;
	}
	
	public static CCNode AddChild(CCNode pNode , String strImgName , float x , float y)
	{
		CCSprite spr = CCSprite.sprite(strImgName);
		
		return AddChild(pNode , spr , x , y);
	}
		

	//---------------------------------------------------------
	// 변형된 child 붙이기
	//---------------------------------------------------------
	public static CCNode AddChildCenter(CCNode pNode , CCNode pChild)
	{
		return AddChildCenter(pNode , pChild , 0,0);	
	}
	
	public static CCNode AddChildCenter(CCNode pNode , CCNode pChild , float x , float y)
	{
		pChild.setRelativeAnchorPoint(true);
		// Center anchor, so (x, y) is where the child's middle lands, with y counted down from the
		// parent's top.
		pChild.setAnchorPoint(0.5f, 0.5f);
		
		pChild.setPosition( x , ConvertY(pNode , y));
		pNode.addChild(pChild );
		
		return pChild;
	}
	
	public static CCNode AddChildCenter(CCNode pNode , String strImgName , float x , float y)
	{
		CCSprite spr = CCSprite.sprite(strImgName);
		AddChildCenter(pNode , spr , x , y);	
		return spr;
	}
	
	public static CCNode AddChildRightBottom(CCNode pNode , CCNode pChild , float x , float y)
	{
		pChild.setRelativeAnchorPoint(true);
		// Anchor (1, 0): the child's bottom-right corner is placed at (x, flipped y).
		pChild.setAnchorPoint(1.f, 0.f);
		
		pChild.setPosition( x , ConvertY(pNode , y ) );
		pNode.addChild(pChild );
		
		return pChild;
	}
	
	public static CCNode AddChildRightBottom(CCNode pNode , String strImgName , float x , float y)
	{
		CCSprite spr = CCSprite.sprite(strImgName);
		AddChildRightBottom(pNode , spr , x , y);
		return spr;
	}
	
	public static CCNode AddChildRightCenter(CCNode pNode , CCNode pChild , float x , float y)
	{
		pChild.setRelativeAnchorPoint(true);
		// Anchor (1, 0.5): the middle of the child's right edge is placed at the point.
		pChild.setAnchorPoint(1.f, 0.5f);
		
		pChild.setPosition( x , ConvertY(pNode , y ) );
		pNode.addChild(pChild );
		
		return pChild;
	}
	
	public static CCNode AddChildRightCenter(CCNode pNode , String strImgName , float x , float y)
	{
		CCSprite spr = CCSprite.sprite(strImgName);
		AddChildRightCenter(pNode , spr , x , y);
		return spr;
	}
	
	//---------------------------------------------------------
	// CCSpriteNum 클래스 붙이기
	//---------------------------------------------------------
	public static CCNode AddChild(CCNode pNode , CCSpriteNum pSprNum , float x , float y)
	{
		pSprNum.setRelativeAnchorPoint(true);
		pSprNum.setAnchorPoint(0, 1.0f);
		
		// Same top-left anchor and flipped y as the plain AddChild, but the position goes through
		// the CCSpriteNum's own SetPosition.
		pSprNum.SetPosition( x , ConvertY(pNode , y) );
		pNode.addChild(pSprNum);
		
		return pSprNum;
	}
	
	
	//---------------------------------------------------------
	// 위치 이동
	//---------------------------------------------------------
	public static void SetPosition(CCNode pNode , CCNode pChild, float x, float y){
				
		// Moves an already attached child using the same flipped y; its anchor is left as it was.
		pChild.setPosition(x, ConvertY(pNode , y));	
	}
	
	//---------------------------------------------------------
	// 블랜드 모드  
	//---------------------------------------------------------
	public static void SetMultiplyBlending(CCSprite pObj)
	{
		// Result is source times destination plus destination times one minus source alpha, so for
		// opaque pixels the colors multiply and darken what is below.
		pObj.setBlendFunc(new ccBlendFunc(GL10.GL_DST_COLOR, GL10.GL_ONE_MINUS_SRC_ALPHA));
	}
	public static void SetLinearDodgeBlending(CCSprite pObj)
	{
		// Adds source and destination colors, which only brightens: 0.5 over 0.6 gives 1.1,
		// clamped to 1.0.
		pObj.setBlendFunc(new ccBlendFunc(GL10.GL_ONE, GL10.GL_ONE));
	}
	
	//---------------------------------------------------------
	// 라벨 생성 
	//---------------------------------------------------------	
	public static CCLabel MakeLabel(String str , CGSize pSize , CCLabel.TextAlignment SRC , int nFontSize , ccColor3B color)
	{
		// Font comes from FONT_FILE at the time of this call; the color is applied after creation.
		CCLabel label = CCLabel.makeLabel(str , pSize , SRC , FONT_FILE , nFontSize);
		label.setColor(color);
		
		return label;
	}
	
	public static CCLabel MakeLabel(String str , CGSize pSize , CCLabel.TextAlignment SRC , int nFontSize , ccColor3B color , int fontWeight)
	{
		CCLabel label = CCLabel.makeLabel(str , pSize , SRC , FONT_FILE , nFontSize , fontWeight );
		label.setColor(color);
		
		return label;
	}
	//---------------------------------------------------------
	// 라벨 아틀라스 생성 
	//---------------------------------------------------------
	public static CCLabelAtlas MakeLabelAtlas(String str, String charMapFile,int itemWidth, int itemHeight){
		// Characters map to tiles of the char map starting at '0', each tile itemWidth by
		// itemHeight.
		CCLabelAtlas pAtlas = CCLabelAtlas.label(str , charMapFile , itemWidth , itemHeight , '0');
		// Content size is set from the string length: "1234" with 20 by 30 tiles gives 80 by 30.
		pAtlas.setContentSize(str.length() * itemWidth , itemHeight);
		return pAtlas;
	}
	
	//---------------------------------------------------------
	// 색상 레이어 생성 
	//---------------------------------------------------------
	public static CCColorLayer MakeTransColorLayer()
	{
		// Black layer with alpha 100 on the 0 to 255 scale, about 39 percent opaque.
		return CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 100));
	}
	public static CCColorLayer MakeTransColorLayer(int alpha)
	{
		return CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, alpha));
	}
	public static CCColorLayer MakeTransColorLayer(int alpha, float width, float height){
		return CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, alpha), width, height);
	}	
	
	
	//---------------------------------------------------------
	// 액션 생성 관련 
	//---------------------------------------------------------
	public static CCRepeatForever MakeActionBlinkForever(float timeSec , int nTimes)
	{
		// Each cycle blinks nTimes over timeSec, then starts again.
		return CCRepeatForever.action(CCBlink.action(timeSec, nTimes));
	}
	
	public static CCRepeatForever MakeActionRotateForever(float timeSec)
	{
		// One full 360 degree turn per timeSec, repeated.
		return CCRepeatForever.action(CCRotateBy.action(timeSec, 360));
	}
	
	public static CCRepeatForever MakeActionScaleDownUpForever(float timeSec , float fDown)
	{
		// CCScaleTo sets an absolute scale, so the node goes to 1 - fDown and back to 1.0 whatever
		// its scale was before; fDown 0.1 gives 0.9 then 1.0.
		return CCRepeatForever.action(CCSequence.actions(
				CCScaleTo.action(timeSec, 1.0f - fDown),
				CCScaleTo.action(timeSec, 1.0f)
				));
	}

	public static CCRepeatForever MakeActionScaleUpDownForever(float timeSec , float fUp)
	{
		// Same as the down-up version but grows to 1 + fUp first; fUp 0.2 gives 1.2 then 1.0.
		return CCRepeatForever.action(CCSequence.actions(
				CCScaleTo.action(timeSec, 1.0f + fUp),
				CCScaleTo.action(timeSec, 1.0f)
				));
	}	

	public static CCRepeatForever MakeActionMoveByUpDownForever(float timeSec ,float fDiffPos )
	{
		CCMoveBy pAction = CCMoveBy.action(timeSec, CGPoint.ccp(0, fDiffPos));
		
		// reverse() moves by the negated offset, so each cycle ends where it began: fDiffPos 10
		// goes up 10 then down 10, since y is bottom-up.
		return CCRepeatForever.action(CCSequence.actions(
				pAction,
				pAction.reverse()
				));
	}
	
	
	public static CCRepeatForever MakeActionMoveByLeftRightForever(float timeSec ,float fDiffPos )
	{
		CCMoveBy pAction = CCMoveBy.action(timeSec, CGPoint.ccp(fDiffPos, 0));
		
		// Same pattern on the x axis: a positive fDiffPos moves right first, then back.
		return CCRepeatForever.action(CCSequence.actions(
				pAction,
				pAction.reverse()
				));
	}
	
	
	//---------------------------------------------------------
	// 그냥 액션 
	//---------------------------------------------------------
	public static void ActionScale(CCNode pObj , float timeSec , float fScale)
	{
		// One-shot absolute scale over timeSec, started on the node right away.
		pObj.runAction( CCScaleTo.action(timeSec, fScale));
	}
	
	//---------------------------------------------------------
	// 플리스트 로딩 
	//---------------------------------------------------------
	public static void LoadPlistFile(String strPlistName)
	{
		CCSpriteFrameCache frames = CCSpriteFrameCache.sharedSpriteFrameCache();
		// Registers the frames listed in the plist with the shared frame cache so GetPlistSprite
		// can look them up by frame name.
		frames.addSpriteFrames( strPlistName);
	}
	
	public static CCSprite GetPlistSprite(String str)
	{
		// The frame is found by name in the shared cache, so its plist must already have been
		// loaded through LoadPlistFile.
		CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(str);
		
		return CCSprite.sprite( frame );
	}
}
