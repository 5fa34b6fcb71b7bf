/*
 * Unit checks for small helpers, each built directly in its test. They cover the Base64 encoder
 * against the JDK encoder and the hash codes of CompositeKey and TextStyle worked out field by
 * field. They also cover TypedPair equality, BezierSegment's text form, RandomProvider, the
 * throwable strategy and ConfigBean's JSON mapping.
 */
package com.taltanor.vpn

import android.graphics.PointF
import app.settings.ConfigBean
import app.vpn.codec.Base64Encoder
import app.vpn.compat.SuppressingThrowableStrategy
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import random.RandomProvider
import util.BezierSegment
import util.CompositeKey
import util.TextStyle
import util.TypedPair
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ThreadLocalRandom

class PiecesTest : AppTest() {
    @Test
    fun base64EncodesFullGroupsAndPadsOneOrTwoLeftoverBytes() {
        // abc is one full 3-byte group, abcd and abcde leave one and two bytes that need padding,
        // and the empty input must give an empty string.
        for (input in listOf("abc", "abcd", "abcde", "")) {
            val out = ByteArrayOutputStream()
            // The length is passed separately from the array; here it covers the whole input.
            Base64Encoder().encode(input.toByteArray(), input.length, out)
            assertEquals(Base64.getEncoder().encodeToString(input.toByteArray()), out.toString())
        }
    }

    @Test
    fun hashesCombineTheirFields() {
        // 'x' has code 120, so the expected hash is name's hash plus (120 × 31 + tag's hash) × 31,
        // wrapping on Int overflow.
        assertEquals("name".hashCode() + ('x'.code * 31 + "tag".hashCode()) * 31, CompositeKey.hashOf('x', "tag", "name"))
        // The list and the double do not enter the hash. Note that the constructor takes name
        // before tag, while hashOf takes tag before name.
        assertEquals(CompositeKey.hashOf('x', "tag", "name"), CompositeKey(arrayListOf(), 'x', 1.0, "name", "tag").hashCode())
        val style = TextStyle("sans", "label", 1.5f, 2, 3, 12f, 0f, 7, 0, 0f, false)
        // Adding 1.5f to an Int yields a Float, which is truncated back to Int before the next
        // multiply.
        val withSpacing = ((("sans".hashCode() * 31 + "label".hashCode()) * 31 + 1.5f).toInt()) * 31
        val withGravity = (2 + withSpacing) * 31 + 3
        // 12f enters through its raw bits and 7 comes last; the trailing 0, 0f and false arguments
        // take no part.
        assertEquals((withGravity * 31 + java.lang.Float.floatToRawIntBits(12f)) * 31 + 7, style.hashCode())
        // Changing only the fourth argument from 2 to 3 changes the hash.
        assertNotEquals(style.hashCode(), TextStyle("sans", "label", 1.5f, 3, 3, 12f, 0f, 7, 0, 0f, false).hashCode())
    }

    @Test
    fun typedPairsWithEqualMembersAreEqual() {
        fun pair(second: String?) = TypedPair<String>().apply { first = "a"; this.second = second }
        // Two pairs with the same members collapse into one set element, so equals and hashCode
        // agree.
        assertEquals(1, hashSetOf(pair(null), pair(null)).size)
        assertTrue(pair(null) != pair("b"))
        assertEquals("Pair{a null}", pair(null).toString())
    }

    @Test
    fun bezierSegmentPrintsVertexThenControlPoints() {
        val segment = BezierSegment(PointF(1f, 2f), PointF(3f, 4f), PointF(5.5f, 6.25f))
        // The vertex is the third constructor argument but is printed first, and each coordinate
        // has two decimals.
        assertEquals("v=5.50,6.25 cp1=1.00,2.00 cp2=3.00,4.00", segment.toString())
    }

    @Test
    fun randomProviderDrawsFromTheThreadsRandom() {
        // impl is the calling thread's ThreadLocalRandom.
        assertSame(ThreadLocalRandom.current(), RandomProvider().impl)
        // nextInt(3) stays within 0 to 2, because the bound is excluded.
        repeat(20) { assertTrue(RandomProvider().nextInt(3) in 0..2) }
    }

    @Test
    fun suppressingStrategyAttachesTheSecondException() {
        val cause = IllegalStateException("first")
        val other = IllegalArgumentException("second")
        SuppressingThrowableStrategy().addSuppressed(cause, other)
        // The second exception becomes the only entry in the first one's suppressed list.
        assertSame(other, cause.suppressed.single())
    }

    @Test
    fun configBeanReadsItsFieldsFromJson() {
        val bean = Gson().fromJson("{\"configKey\":\"waitLoadAdTime\",\"configValue\":4}", ConfigBean::class.java)
        assertEquals(4, bean.configValue)
        // equals and toString use both configKey and configValue, so a different value makes the
        // beans unequal.
        assertEquals("ConfigBean(configKey=waitLoadAdTime, configValue=4)", bean.toString())
        assertEquals(bean, Gson().fromJson("{\"configKey\":\"waitLoadAdTime\",\"configValue\":4}", ConfigBean::class.java))
        assertNotEquals(bean, Gson().fromJson("{\"configKey\":\"waitLoadAdTime\",\"configValue\":5}", ConfigBean::class.java))
    }
}
