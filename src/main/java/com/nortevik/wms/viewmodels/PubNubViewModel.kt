package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.Struct_Config
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback

private const val CONFIG_LAST_TIME_TOKEN = "pnLastTimeToken"

// The keys and the channel are not part of the app's code or config rows: these are placeholders
// for this machine's stand-in, to be set to the real account's values.
private const val PN_SUBSCRIBE_KEY = "sub-c-standin-placeholder"
private const val PN_CHANNEL_NAME = "wms-standin-placeholder"

/**
 * Owns the PubNub client that listens on the app's channel for remote actions (such as a remote
 * logout), and keeps the timetoken of the last handled message in the config table so that the
 * next dashboard can catch up from it.
 */
class PubNubViewModel : ViewModel() {

    /**
     * The channel listened to, and the timetoken that bounds the history catch-up.
     */
    class PnSettings(val pnChannelName: String, var pnTimeToken: Long)

    var pubnub: PubNub? = null
        private set

    val pnSettings: PnSettings by lazy { PnSettings(PN_CHANNEL_NAME, getLastTimeToken()) }

    /**
     * uuid identifies this device to PubNub (the dashboard passes the Android id).
     */
    @Throws(PubNubException::class)
    fun initializePubNub(uuid: String, callback: SubscribeCallback) {
        val configuration = PNConfiguration(UserId(uuid))
        configuration.setSubscribeKey(PN_SUBSCRIBE_KEY)

        pubnub = PubNub(configuration).apply {
            addListener(callback)
            subscribe().channels(listOf(pnSettings.pnChannelName)).execute()
        }
    }

    /**
     * 0 when no message has been handled yet.
     */
    fun getLastTimeToken(): Long {
        return AppMgr.getConfigValue(CONFIG_LAST_TIME_TOKEN, "0").toLong()
    }

    fun saveLastTimeToken(timeToken: Long) {
        pnSettings.pnTimeToken = timeToken
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(
            Struct_Config(CONFIG_LAST_TIME_TOKEN, timeToken.toString())
        )
    }

    /**
     * The timetoken the given seconds earlier. Timetokens count tenths of a microsecond, so one
     * second is 10,000,000.
     */
    fun getTimeTokenInitialInMillisNew(timeToken: Long, seconds: Int): Long {
        return timeToken - seconds * 10_000_000L
    }

    fun destroyPubNub() {
        pubnub?.let {
            it.unsubscribeAll()
            it.destroy()
        }
        pubnub = null
    }
}
