package app.zalverix;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * State of the expired perks screen: the selected pass, its redeemed and expired perks,
 * whether each list is shown in full, and the zone id.
 */
public final class ZalveRixState {

	/**
	 * Only the two booleans may take any value; the four reference arguments are checked and must
	 * be non-null.
	 */
	public ZalveRixState(
		String selectedPass,
		List redeemedPerks,
		List zalveRix,
		boolean seeAllRedeemed,
		boolean seeAllExpired,
		String zoneId
	) {
		Intrinsics.checkNotNullParameter(selectedPass, "selectedPass");
		Intrinsics.checkNotNullParameter(redeemedPerks, "redeemedPerks");
		Intrinsics.checkNotNullParameter(zalveRix, "zalveRix");
		Intrinsics.checkNotNullParameter(zoneId, "zoneId");

		this.selectedPass = selectedPass;
		this.redeemedPerks = redeemedPerks;
		this.zalveRix = zalveRix;
		this.seeAllRedeemed = seeAllRedeemed;
		this.seeAllExpired = seeAllExpired;
		this.zoneId = zoneId;
	}

	public final String selectedPass;
	public final List redeemedPerks;
	public final List zalveRix;
	public final boolean seeAllRedeemed;
	public final boolean seeAllExpired;
	public final String zoneId;

	/**
	 * A set mask bit keeps the field from the given state and ignores the matching argument. Bits
	 * are 0x1 selectedPass, 0x2 redeemedPerks, 0x4 zalveRix, 0x8 seeAllRedeemed, 0x10
	 * seeAllExpired and 0x20 zoneId. For example, mask 0x3E keeps everything except selectedPass.
	 * With mask 0 every argument is used, and null references then fail the constructor's checks.
	 */
	public static ZalveRixState copy(
		ZalveRixState bidAuctionState,
		String selectedPass,
		ArrayList redeemedPerks,
		ArrayList zalveRix,
		boolean seeAllRedeemed,
		boolean seeAllExpired,
		String zoneId,
		int mask)
	{
		selectedPass = ((mask & 0x1) != 0) ? bidAuctionState.selectedPass : selectedPass;
		List copiedRedeemedPerks = ((mask & 0x2) != 0) ? bidAuctionState.redeemedPerks : redeemedPerks;
		List copiedZalveRix = ((mask & 0x4) != 0) ? bidAuctionState.zalveRix : zalveRix;
		seeAllRedeemed = ((mask & 0x8) != 0) ? bidAuctionState.seeAllRedeemed : seeAllRedeemed;
		seeAllExpired = ((mask & 0x10) != 0) ? bidAuctionState.seeAllExpired : seeAllExpired;
		zoneId = ((mask & 0x20) != 0) ? bidAuctionState.zoneId : zoneId;
		return new ZalveRixState(selectedPass, copiedRedeemedPerks, copiedZalveRix, seeAllRedeemed, seeAllExpired, zoneId);
	}

	/**
	 * Two states are equal only when all six fields match. The lists are compared by content, not
	 * by identity.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ZalveRixState)) {
			return false;
		} else {
			final ZalveRixState zalveRixState = (ZalveRixState) other;

			if (!Intrinsics.areEqual(this.selectedPass, zalveRixState.selectedPass)) {
				return false;
			} else if (!Intrinsics.areEqual(this.redeemedPerks, zalveRixState.redeemedPerks)) {
				return false;
			} else if (!Intrinsics.areEqual(this.zalveRix, zalveRixState.zalveRix)) {
				return false;
			} else if (this.seeAllRedeemed != zalveRixState.seeAllRedeemed) {
				return false;
			} else if (this.seeAllExpired != zalveRixState.seeAllExpired) {
				return false;
			} else if (!Intrinsics.areEqual(this.zoneId, zalveRixState.zoneId)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * This folds in the fields in the same order as equals, with multiplier 31. Every reference
	 * field is non-null by construction, so no null guard is needed.
	 */
	@Override
	public final int hashCode() {
		int result = this.selectedPass.hashCode() * 31;
		result = strings.HashUtils.hash(this.redeemedPerks, result, 31);
		result = strings.HashUtils.hash(this.zalveRix, result, 31);
		result = strings.HashUtils.hash(this.seeAllRedeemed, result, 31);
		result = strings.HashUtils.hash(this.seeAllExpired, result, 31);
		return this.zoneId.hashCode() + result;
	}

	@Override
	public final String toString() {
		return "ZalveRixState(selectedPass=" + this.selectedPass +
			", redeemedPerks=" + this.redeemedPerks +
			", zalveRix=" + this.zalveRix +
			", seeAllRedeemed=" + this.seeAllRedeemed +
			", seeAllExpired=" + this.seeAllExpired +
			", zoneId=" + this.zoneId + ')';
	}

}
