/*
 * Tests the ad layers inside the Robolectric app and also on their own. The cases are the
 * interstitial shown after a lost level and the next one loaded, errors from a repository that
 * only fails, the app-open loader's referrer gate and its status sequence, and an app-open show
 * moved to the main thread. The referrer stubs hold loadReferral until a test completes their
 * answer, so listeners can be attached before any load goes ahead.
 */
package com.garvarex.planetgame

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import com.garvarex.component.ads.data.appOpen.AppOpenAdListener
import com.garvarex.component.ads.domain.AdRepository
import com.garvarex.component.ads.domain.adEvent.AdEvent
import com.garvarex.component.ads.domain.adResult.AdPlatform
import com.garvarex.component.ads.domain.adResult.AdResult
import com.garvarex.component.ads.domain.adResult.AdType
import com.garvarex.component.ads.domain.adResult.AdsData
import com.garvarex.component.ads.domain.appopen.AppOpenLoader
import com.garvarex.component.ads.domain.appopen.AppOpenLoader.AdStatus
import com.garvarex.component.ads.domain.appopen.LoadAppOpenUseCase
import com.garvarex.component.ads.domain.interstitial.InterstitialInteractor
import com.garvarex.component.ads.ui.InterstitialManager
import com.garvarex.component.ads.ui.appopen.AppOpenManager
import com.garvarex.component.ads.ui.appopen.AppOpenShower
import com.garvarex.component.gamestatus.domain.GameStatusInteractor
import com.garvarex.component.gamestatus.domain.params.GameStatus
import com.garvarex.component.referrer.domain.ReferrerClientRepository
import com.garvarex.component.referrer.domain.ReferrerResult
import com.yandex.mobile.ads.appopenad.AppOpenAd
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class AdsTest : AppTest() {

    /**
     * Emits a single AdFailed event and then completes, so a collector sees one error and nothing
     * else.
     */
    private val failingRepository = object : AdRepository {
        override suspend fun loadAd() =
            flowOf(AdsData(AdEvent.AdFailed(0, Throwable("no fill")), AdType.APP_OPEN, AdPlatform.YANDEX, null))
    }

    /**
     * loadReferral suspends until answer is completed, then returns the url as a success.
     */
    private class Referrer(private val url: String) : ReferrerClientRepository {
        val answer = CompletableDeferred<Unit>()
        override suspend fun loadReferral(): ReferrerResult {
            answer.await()
            return ReferrerResult.Success(url)
        }
    }

    @Test
    fun `a lost level shows the loaded interstitial until it closes, and the next one loads`() {
        val overlay = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .findViewById<ComposeView>(R.id.compose_view)
        val manager = koin<InterstitialManager>()
        val interactor = manager.field<InterstitialInteractor>("interstitialInteractor")
        // Waits for the interstitial loaded at app start and keeps its ad object, so the next one
        // can be told apart from it.
        waitUntil("the ad") { interactor.getAd() != null }
        val shown = interactor.getAd()!!.ad

        overlay.click("Tap to play")
        waitUntil("the level to run") { koin<GameStatusInteractor>().gameStatus == GameStatus.RUNNING }
        loseLevel()
        // The manager reporting a shown ad proves that losing the level led to the interstitial.
        waitUntil("the impression") { manager.isAdBeingShown }
        waitUntil("the close and the next ad") {
            // The next ad must be a different object from the shown one, which proves a new load
            // followed the close.
            !manager.isAdBeingShown && interactor.getAd()?.ad.let { it != null && it !== shown }
        }
    }

    @Test
    fun `a failed interstitial load is an error and leaves no ad`() {
        val interactor = InterstitialInteractor(failingRepository, Dispatchers.IO)
        // first takes the single event the failing repository emits.
        val result = runBlocking { interactor.loadAd().first() }
        assertEquals("no fill", (result as AdResult.Error).error.message)
        // The AdFailed event also cleared the stored ad.
        assertNull(interactor.getAd())
    }

    @Test
    fun `the app-open ad loads only for the tracked referrer, shows on the activity and closes`() {
        // This referrer has no tracking id. Its loader is started and answered first, and its
        // listener must stay empty to the end of the test.
        val untracked = Referrer("utm_source=google-play")
        val idle = AppOpenLoader(koin(), Dispatchers.IO, untracked)
        val idleStatuses = CopyOnWriteArrayList<AdStatus>()
        idle.loadStatus = { idleStatuses += it }
        idle.loadAd()
        untracked.answer.complete(Unit)

        val tracked = Referrer("utm_source=ads&appmetrica_tracking_id=<TRACKING_ID>")
        val loader = AppOpenLoader(koin(), Dispatchers.IO, tracked)
        val manager = AppOpenManager(loader, koin())
        manager.listenActivityCallBacks(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        manager.loadAd()
        val statuses = CopyOnWriteArrayList<AdStatus>()
        // loadAd installed the manager's own listener. This wrapper records every status and still
        // passes each one on to the manager.
        val managerListener = loader.loadStatus!!
        loader.loadStatus = { statuses += it; managerListener(it) }
        // The referrer is answered only now, so the wrapper is in place before any status can be
        // reported.
        tracked.answer.complete(Unit)

        waitUntil("the close") { AdStatus.Closed in statuses }
        // Expects exactly Ready, Opened and Closed, and prints the list if the check fails.
        assertEquals(statuses.toString(), 3, statuses.size)
        assertTrue((statuses[0] as AdStatus.Ready).adResult.result.ad is AppOpenAd)
        assertEquals(listOf(AdStatus.Opened, AdStatus.Closed), statuses.drop(1))
        // Once the ad has closed, the loader's listener has been cleared.
        assertNull(loader.loadStatus)
        assertTrue(idleStatuses.isEmpty())
    }

    @Test
    fun `a ready app-open ad that the loader reports off the main thread is shown on the main thread`() {
        val ad = AppOpenAd()
        var shownOn: Thread? = null
        // Records the thread on which the open event arrives.
        ad.setAdEventListener(AppOpenAdListener({ if (it == AdEvent.AdOpened) shownOn = Thread.currentThread() }, {})
            .FullScreenAdContentListener())
        val shower = AppOpenShower()
        shower.init(AdsData(AdEvent.AdLoaded(), AdType.APP_OPEN, AdPlatform.YANDEX, ad))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // tryToShowAd is called from a plain thread and joined, so the show has to be posted to
        // the main looper, which waitUntil then runs.
        thread { shower.tryToShowAd(activity) }.join()
        waitUntil("the show") { shownOn != null }
        assertSame(Looper.getMainLooper().thread, shownOn)
        shower.destroy()
    }

    @Test
    fun `a failed app-open load reports an error`() {
        val referrer = Referrer("appmetrica_tracking_id=<TRACKING_ID>")
        // The use case is built directly on the failing repository, with Dispatchers.Main as its
        // dispatcher.
        val loader = AppOpenLoader(LoadAppOpenUseCase(failingRepository, Dispatchers.Main), Dispatchers.IO, referrer)
        val statuses = CopyOnWriteArrayList<AdStatus>()
        loader.loadStatus = { statuses += it }
        loader.loadAd()
        referrer.answer.complete(Unit)
        // The single failed event must produce exactly one Error status.
        waitUntil("the error") { statuses == listOf(AdStatus.Error) }
    }
}
