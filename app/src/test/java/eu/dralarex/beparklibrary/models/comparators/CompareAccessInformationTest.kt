/*
 * Checks that the comparator looks at status only. Among 68 accesses, every third one (22 of them)
 * is "coming soon". A stable sort puts the 46 "in progress" ones first and keeps each group in
 * list order.
 */
package eu.dralarex.beparklibrary.models.comparators

import eu.dralarex.beparklibrary.models.Response.access.AccessInformation

import org.junit.Assert.assertEquals
import org.junit.Test

class CompareAccessInformationTest {

    @Test
    fun accessesOfOneStatusCompareEqualSoALongListKeepsTheServersOrder() {
        val accesses = (1..68).map { AccessInformation().apply { id = it; status = if (it % 3 == 0) "coming soon" else "in progress" } }

        val sorted = accesses.sortedWith(CompareAccessInformation)

        assertEquals(0, CompareAccessInformation.compare(accesses[0], accesses[1]))
        assertEquals(accesses.filter { it.status == "in progress" } + accesses.filter { it.status == "coming soon" }, sorted)
    }
}
