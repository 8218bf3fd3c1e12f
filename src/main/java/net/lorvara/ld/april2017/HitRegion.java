/*
 * Clickable rectangle paired with the function it triggers and an optional tool tip.
 */
package net.lorvara.ld.april2017;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class HitRegion{
	private Rectangle _rect;
	private TriggerFunction _function;
	
	public String toolTip;
	
	public HitRegion(Rectangle rect, TriggerFunction function){
		this._rect = rect;
		this._function = function;
	}
	 
 	public HitRegion(Rectangle rect, TriggerFunction function, String toolTip){
		this._rect = rect;
		this._function = function;
		this.toolTip = toolTip;
	}
	
	/**
	 * Rectangle.contains counts points on the left and top edges but not those on the right and
	 * bottom edges.
	 */
	public boolean isHit(int x, int y){
		return this._rect.contains(new Point(x,y));
	}
	
	public TriggerFunction getFunction() {
		return this._function;
	}
	
	public void render(Graphics g){
		g.drawRect(_rect.x, _rect.y, _rect.width, _rect.height);
	}
}
