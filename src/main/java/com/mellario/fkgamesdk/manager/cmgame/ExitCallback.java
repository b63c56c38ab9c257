/*
 * Receives the CM exit dialog's outcome: on confirm it runs the app's ExitCallBack once and clears
 * it, and on cancel it does nothing, so the app keeps running.
 */
package com.mellario.fkgamesdk.manager.cmgame;

import cn.cmgame.billing.api.GameInterface;

final class ExitCallback implements GameInterface.GameExitCallback {
	final CmGameSdk owner;

	ExitCallback(CmGameSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onCancelExit() {
	}

	@Override
	public void onConfirmExit() {
		if (this.owner.exitCallback != null) {
			this.owner.exitCallback.realExit();
			this.owner.exitCallback = null;
		}
	}
}
