/*
 * Warns when an android:id value, after its slash, lacks the substring "id". Lint calls
 * getApplicableElements to learn which XML elements to visit, then visitElement for each one, and
 * the issue reaches lint through the registry.
 */
package eu.dralarex.beparklint;

import com.android.SdkConstants;
import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;
import com.android.tools.lint.detector.api.XmlContext;
import com.android.tools.lint.detector.api.XmlScannerConstants;

import org.w3c.dom.Element;

import java.util.Collection;

public class ResourcesRulesDetector
        extends Detector
        implements Detector.XmlScanner {
    /**
     * Warning of priority 5 under correctness, scanned across all resource files rather than only
     * layouts.
     */
    public static final Issue
            ISSUE = Issue.create(
            "NameResourceId",
            "Lint custom name resources",
            "You must named your file with lower case",
            Category.CORRECTNESS, 5, Severity.WARNING,
            new Implementation(ResourcesRulesDetector.class, Scope.ALL_RESOURCES_SCOPE));

    @Override
    public Collection<String> getApplicableElements() {
        // Visits every element, so ids on any tag are checked.
        return XmlScannerConstants.ALL;
    }

    /**
     * Checks the android:id attribute (in the Android namespace), by the name after "@+id/".
     */
    @Override
    public void visitElement(XmlContext context, Element element) {
        System.out.println(" ****** ** ***** ");
        // Check if view element has "id" attribute
        if (element.hasAttributeNS(SdkConstants.ANDROID_URI, SdkConstants.ATTR_ID)) {
            // Report an issue if the id's name doesn't contain "id"
            String idValue = element.getAttributeNS(SdkConstants.ANDROID_URI, SdkConstants.ATTR_ID);
            // Keeps the text after the first slash, so "@+id/loginButton" becomes "loginButton";
            // with no slash indexOf gives -1 and the whole value stays.
            idValue = idValue.substring(idValue.indexOf('/') + 1);
            // Case-sensitive match anywhere in the name: "loginButton" is reported, while
            // "idLogin" and "validName" pass.
            if (!idValue.contains("id")) {
                context.report(ISSUE, context.getLocation(element), "The rule is : *** you need use the identifier id in the value *** ");
            }
        }
    }
}
