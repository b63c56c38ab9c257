/*
 * Receives the CM SDK's login result during initSdk, logging codes 1 and 2 as success and any
 * other code as failure, without changing any state.
 */
package com.mellario.fkgamesdk.manager.cmgame;

import cn.cmgame.billing.api.GameInterface;

import com.mellario.fkgamesdk.util.SdkLogger;

final class LoginCallback implements GameInterface.ILoginCallback {

	final CmGameSdk owner;

	LoginCallback(CmGameSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int resultCode, String message, Object data) {
		if (resultCode != 1 && resultCode != 2) {
			SdkLogger.debug("login fail, result:" + resultCode);
			return;
		}
		SdkLogger.debug("login success, result:" + resultCode);
		
	}
}
