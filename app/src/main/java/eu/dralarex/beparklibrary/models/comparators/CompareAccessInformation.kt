package eu.dralarex.beparklibrary.models.comparators

import eu.dralarex.beparklibrary.models.Response.access.AccessInformation
import eu.dralarex.beparklibrary.models.Response.access.AccessStatusConstants

import java.util.Comparator

class CompareAccessInformation  {

    /**
     * Two accesses of the same status are equal; otherwise a sorts after b if a is "coming soon"
     * or b is "in progress", and before it otherwise.
     */
    companion object : Comparator<AccessInformation> {
        override fun compare(a: AccessInformation?, b: AccessInformation?): Int =
            if (a?.status == b?.status) 0 else if (a?.status == AccessStatusConstants.ACCESS_COMING_SOON || b?.status == AccessStatusConstants.ACCESS_IN_PROGRESS) 1 else -1
    }
}
