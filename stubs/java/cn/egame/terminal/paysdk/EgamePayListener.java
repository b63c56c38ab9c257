// Stand-in for the Egame pay SDK's listener; a game ships the real SDK.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void paySuccess(Map<String, String> params);
}
