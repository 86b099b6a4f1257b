import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * aapt 1 rejects an {@code <attr>} that is defined (format or enum/flag values) twice, within one
 * file or across res dirs ("already defined with incompatible format"); Gradle merges values first.
 * Run as: java scripts/DedupeAttrs.java RESDIR... (first definition wins). Later definitions become a
 * plain reference {@code <attr name="x"/>} inside declare-styleable and are dropped at top level.
 * Only files under a path containing /target/ are rewritten; the others (the app's res) only count.
 */
public class DedupeAttrs {
    public static void main(String[] args) throws Exception {
        Set<String> seen = new HashSet<>();
        int changedFiles = 0;
        for (String dir : args) {
            File[] valueDirs = new File(dir).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
            if (valueDirs == null) continue;
            Arrays.sort(valueDirs);
            for (File vd : valueDirs) {
                File[] xmls = vd.listFiles(f -> f.getName().endsWith(".xml"));
                Arrays.sort(xmls);
                for (File f : xmls) {
                    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
                    Element root = doc.getDocumentElement();
                    List<Element> parents = new ArrayList<>(List.of(root));
                    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
                        if (n instanceof Element && ((Element) n).getTagName().equals("declare-styleable")) parents.add((Element) n);
                    boolean changed = false;
                    for (Element parent : parents) {
                        List<Element> attrs = new ArrayList<>();
                        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
                            if (n instanceof Element && ((Element) n).getTagName().equals("attr")) attrs.add((Element) n);
                        for (Element a : attrs) {
                            String name = a.getAttribute("name");
                            boolean defines = a.hasAttribute("format") || a.getElementsByTagName("*").getLength() > 0;
                            if (name.startsWith("android:") || !defines) continue;
                            if (!seen.add(name)) {
                                changed = true;
                                if (parent == root) root.removeChild(a);
                                else {
                                    a.removeAttribute("format");
                                    while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                                }
                            }
                        }
                    }
                    if (changed && f.getAbsolutePath().contains("/target/")) {
                        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f));
                        changedFiles++;
                    }
                }
            }
        }
        System.err.println("DedupeAttrs: rewrote " + changedFiles + " values file(s)");
    }
}
