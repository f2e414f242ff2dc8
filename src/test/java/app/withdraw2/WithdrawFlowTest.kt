package app.withdraw2

import app.login.LoginRepo
import app.coin.CoinTests
import app.coin.UserPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PacketApiServer

@RunWith(RobolectricTestRunner::class)
class WithdrawFlowTest {

    @Before
    fun startServer() {
        // the shared backend; a new device without a token
        CoinTests.start()
    }

    @Test
    fun withdrawAsksForWechatFirstThenRefusesALowBalance() = runBlocking {
        // a new device registers on first use; it has no WeChat bound yet
        assertEquals(WithdrawResult.Empty, WithdrawRepo.getWithdraw(1))
        assertTrue(LoginRepo.bindWechat("wx-code-1"))
        // bound now, but 0 coins are below the item's price: refused, nothing recorded
        assertTrue(WithdrawRepo.getWithdraw(1) is WithdrawResult.Error)
        val user = PacketApiServer.get().users.getValue(UserPrefs.INSTANCE.userId)
        assertEquals(0, user.coins)
        assertTrue(PacketApiServer.get().records.none { it.userId == user.id })
        // a balance just equal to the first item's price (3000 coins) is enough for it
        user.coins = 3000
        val first = WithdrawRepo.withdrawList().filterIsInstance<WithdrawItemData>().first { it.itemId == 1 }
        assertTrue(first.enable)
    }
}
