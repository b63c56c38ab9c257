// Stand-in for the FK billing SDK's pay callback; a game ships the real SDK.
package com.feeker.fksdkI;

public interface PayCallback {
	void onResult(int code, String message, Object extra);
}
