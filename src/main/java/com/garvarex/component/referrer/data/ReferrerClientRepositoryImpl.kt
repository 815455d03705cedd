/*
 * Wraps the callback-based Play install referrer API as a single suspending call. loadReferral
 * builds a new client on each call and starts a connection. It then suspends until the setup
 * callback or a disconnect turns the outcome into a ReferrerResult, which is passed to
 * resumeSafety. Both callbacks end the connection afterwards.
 */
package com.garvarex.component.referrer.data

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.garvarex.component.referrer.domain.ReferrerClientRepository
import com.garvarex.component.referrer.domain.ReferrerResult
import com.garvarex.core.common.resumeSafety
import kotlinx.coroutines.suspendCancellableCoroutine

class ReferrerClientRepositoryImpl(
    private val context: Context
) : ReferrerClientRepository {

    override suspend fun loadReferral(): ReferrerResult {
        return suspendCancellableCoroutine { continuation ->
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // On OK the referrer string is read while the client is still
                            // connected, before endConnection below; a null details object gives
                            // Success(null).
                            resumeSafety(continuation, ReferrerResult.Success(client.installReferrer?.installReferrer))
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            resumeSafety(continuation, ReferrerResult.Error(Exception("referrer not supported")))
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            resumeSafety(continuation, ReferrerResult.Error(Exception("referrer error connection")))
                        }
                        else -> {
                            // Any other response code becomes a generic Error.
                            resumeSafety(continuation, ReferrerResult.Error(Exception("unexpected error")))
                        }
                    }
                    // This runs after every response code, and the OK branch has already read the
                    // referrer by this point.
                    client.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // A disconnect can arrive after the setup callback has already resumed, so
                    // only a continuation that is still running gets this Error.
                    if(!continuation.isCompleted && !continuation.isCancelled && continuation.isActive){
                        resumeSafety(continuation, ReferrerResult.Error(Exception("disconnected")))
                    }
                    client.endConnection()
                }
            })
        }
    }
}
