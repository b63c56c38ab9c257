/*
 * Holds one pay point's codes for several billing channels as plain strings, each null until set;
 * LocalPayPointUtil builds a list of these from a JSON asset and finds a record by comparing an
 * int pay point with zimon_Point.
 */
package com.mellario.fkgamesdk.data;

public class LocalPayPointInfo {


	// zimon_Point 作为取数索引
	private String zimon_Point = null; // zimon计费点
	private String cmgame_Point = null; // 游戏基地-代码
	private String egame_Price = null; // 天翼精灵-价格

	private String mm_PayCode = null; // mm-计费代码

	private String unipay_Point = null; // unipay计费点

	private String toolsAlias = null; // 道具别名

	public String getCmgame_Point() {
		return cmgame_Point;
	}

	public String getEgame_Price() {
		return egame_Price;
	}

	public String getMm_PayCode() {
		return mm_PayCode;
	}

	public String getToolsAlias() {
		return toolsAlias;
	}

	public String getUnipay_Point() {
		return unipay_Point;
	}

	public String getZimon_Point() {
		return zimon_Point;
	}

	public void setCmgame_Point(String cmgame_Point) {
		this.cmgame_Point = cmgame_Point;
	}

	public void setEgame_Price(String egame_Price) {
		this.egame_Price = egame_Price;
	}

	public void setMm_PayCode(String mm_PayCode) {
		this.mm_PayCode = mm_PayCode;
	}

	public void setToolsAlias(String toolsAlias) {
		this.toolsAlias = toolsAlias;
	}

	public void setUnipay_Point(String unipay_Point) {
		this.unipay_Point = unipay_Point;
	}

	/**
	 * The lookup compares this value as text with the decimal form of an int, so "7" matches pay
	 * point 7 but "07" or " 7" never does.
	 */
	public void setZimon_Point(String zimon_Point) {
		this.zimon_Point = zimon_Point;
	}

	@Override
	public String toString() {
		// Called for every entry when LocalPayPointUtil logs its whole list, so every field
		// appears in the log, printed as "null" when unset.
		return "LocalPayPointInfo [zimon_Point=" + zimon_Point
				+ ", cmgame_Point=" + cmgame_Point + ", egame_Price="
				+ egame_Price + ", mm_PayCode=" + mm_PayCode
				+ ", unipay_Point=" + unipay_Point + ", toolsAlias="
				+ toolsAlias + "]";
	}

}
