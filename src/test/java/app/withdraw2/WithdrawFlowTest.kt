package app.withdraw2

import app.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PacketApiServer

@RunWith(RobolectricTestRunner::class)
class WithdrawFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            PacketApiServer.start(18731)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            PacketApiServer.stop()
        }
    }

    @Before
    fun startProviders() {
        // Robolectric does not create the manifest's providers: attach them to the Application as the host does
        val info = android.content.pm.ProviderInfo()
        info.authority = "com.solroto.app.utils-provider"
        com.ixnovik.util_kit.UtilsContentProvider().attachInfo(org.robolectric.RuntimeEnvironment.getApplication(), info)
    }

    @Test
    fun withdrawAsksForWechatFirstThenRefusesALowBalance() = runBlocking {
        // a new device registers on first use; it has no WeChat bound yet
        assertEquals(WithdrawResult.Empty, WithdrawRepo.getWithdraw(1))
        assertTrue(LoginRepo.bindWechat("wx-code-1"))
        // bound now, but 0 coins are below the item's price: refused, nothing recorded
        assertTrue(WithdrawRepo.getWithdraw(1) is WithdrawResult.Error)
        val user = PacketApiServer.get().users.values.single()
        assertEquals(0, user.coins)
        assertTrue(PacketApiServer.get().records.isEmpty())
    }
}
