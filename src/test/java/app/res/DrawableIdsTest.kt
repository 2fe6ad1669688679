/*
 * Reads every declared field of the two id tables by reflection and checks three things. Names
 * found in both tables must have equal values, and there must be more than 90 such names. Within
 * each table, values must rise strictly when the names are sorted.
 */
package app.res

import app.res.appcompat.AppcompatDrawableIds
import app.res.drawables.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DrawableIdsTest {

    /**
     * getInt(null) reads static fields only, so an instance field or a field that is not an int
     * makes the test throw.
     */
    private fun ids(type: Class<*>) = type.declaredFields.associate { it.name to it.getInt(null) }

    @Test
    fun sharedNamesHaveTheSameNumberAndValuesRiseWithTheNames() {
        val drawables = ids(DrawableIds::class.java)
        val appcompat = ids(AppcompatDrawableIds::class.java)
        val shared = drawables.keys.intersect(appcompat.keys)
        assertTrue(shared.size > 90)
        shared.forEach { assertEquals(it, drawables[it], appcompat[it]) }
        for (table in listOf(drawables, appcompat)) {
            // The values are listed in name order, so comparing them with their sorted copy checks
            // that they rise.
            val byName = table.toSortedMap().values.toList()
            assertEquals(byName.sorted(), byName)
            // The size check rejects ties. For example, a=1 and b=1 pass the sort check but fail
            // here.
            assertEquals(byName.size, byName.toSet().size)
        }
    }
}
