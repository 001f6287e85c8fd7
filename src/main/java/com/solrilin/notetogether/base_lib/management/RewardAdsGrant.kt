/*
 * Event descriptor named reward_ad_grant with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class RewardAdsGrant : EventInfo("reward_ad_grant", emptyMap())
