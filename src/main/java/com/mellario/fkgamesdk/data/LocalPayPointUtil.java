/*
 * Reads the asset zmfiles/FkGame.ppinfo once, parses it as a JSON array of LocalPayPointInfo, and
 * keeps the list in one shared instance. Callers then map an int pay point to its record with
 * getLocalPayPointInfo. If reading or parsing throws, the error is logged and the list stays
 * empty, so every lookup returns null.
 */
package com.mellario.fkgamesdk.data;

import android.content.Context;
import android.content.res.AssetManager;

import com.mellario.fkgamesdk.util.JsonUtil;
import com.mellario.fkgamesdk.util.SdkLogger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class LocalPayPointUtil {

	private static final String TAG = LocalPayPointUtil.class.getSimpleName();

	private ArrayList<LocalPayPointInfo> pointInfoList = new ArrayList<LocalPayPointInfo>();

	private static LocalPayPointUtil instance = null;

	/**
	 * The context is used only by the call that creates the instance; later calls return the same
	 * object and ignore their argument.
	 */
	public static LocalPayPointUtil getInstance(Context context) {
		if (instance == null)
			instance = new LocalPayPointUtil(context);
		return instance;
	}

	@SuppressWarnings("unchecked")
	private LocalPayPointUtil(Context context) {
		// 初始化配置文件
		try {
			AssetManager assetManager = context.getAssets();
			InputStream inputStream = assetManager
					.open("zmfiles/FkGame.ppinfo");
			// The buffer is sized from available() and filled by one read call before the stream
			// is closed.
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			// 读取数据
			inputStream.read(buffer);
			inputStream.close();
			// The bytes are decoded with the platform default charset, and trim drops surrounding
			// whitespace before parsing.
			String str = new String(buffer).trim();
			SdkLogger.log("LocalPayPointUtil init str : " + str);
			// The raw ArrayList.class is passed along with the element class, so the result needs
			// the unchecked cast allowed by the annotation above.
			pointInfoList = (ArrayList<LocalPayPointInfo>) JsonUtil.fromJson(str, ArrayList.class,
					LocalPayPointInfo.class);
		} catch (Exception e) {
			SdkLogger.log("LocalPayPointUtil init err : ", e);
		}
	}

	/**
	 * Returns the first entry whose zimon_Point equals payPoint in decimal, or null if none
	 * matches.
	 */
	public final LocalPayPointInfo getLocalPayPointInfo(int payPoint) {
		String str_point = String.valueOf(payPoint);
		SdkLogger.log("getLocalPayPointInfo:" + str_point);
		SdkLogger.log("mList:" + pointInfoList.toString());
		if (pointInfoList.size() > 0) {
			Iterator<LocalPayPointInfo> iterator = pointInfoList.iterator();
			while (iterator.hasNext()) {
				LocalPayPointInfo localPayPointInfo = iterator.next();
				// For payPoint 12 the key is "12", and the first record with zimon_Point "12" wins
				// over any later duplicates.
				if (str_point.equals(localPayPointInfo.getZimon_Point())) {
					return localPayPointInfo;
				}
			}
		}
		return null;
	}
}
