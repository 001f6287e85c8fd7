/*
 * Event descriptor named reward_ad_imp with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class RewardAdsImp : EventInfo("reward_ad_imp", emptyMap())
