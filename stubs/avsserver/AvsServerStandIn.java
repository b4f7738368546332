/*
 * Stand-in for the remote verification server behind AvsService, which installs MIDlets on real
 * handsets and commands them. That server and its handsets are not rebuilt: this class answers the
 * catalogue from a handset list file and checks a MIDlet's JAD against each handset's attributes,
 * so that callers of the API can run.
 */
package avsserver;

import com.bralatro.avs.service.AvsService;
import com.bralatro.avs.types.DeviceData;
import com.bralatro.avs.types.VerificationResults;
import com.bralatro.avs.types.impl.DeviceDataImpl;
import com.bralatro.avs.types.impl.VerificationResultsImpl;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Answers <code>AvsService</code> from a handset list: one handset a line,
 * <code>id;manufacturer;name;jump category;attribute attribute ...</code>, <code>#</code> lines are comments.
 */
public class AvsServerStandIn implements AvsService {

    /** JAD attributes checked where no characteristic filters are given */
    private static final List<String> DEFAULT_FILTERS =
            Arrays.asList("MicroEdition-Profile", "MicroEdition-Configuration");

    /** handset fields (id, manufacturer, name, jump category, attributes) by id, in file order */
    private final Map<String, String[]> _handsets = new LinkedHashMap<String, String[]>();

    /**
     * Constructs the stand-in from the handset list at the provided path.
     */
    public AvsServerStandIn(final String handsetListPath) throws IOException {
        for (String line : Files.readAllLines(Paths.get(handsetListPath), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] fields = line.trim().split("\\s*;\\s*", 5);
                _handsets.put(fields[0], fields);
            }
        }
    }

    public VerificationResults verify(final byte[] jarFileContent, final byte[] jadFileContent, final List devices,
            final List characteristicFilters, final String stylesheet, final long reference, final String name)
        throws RemoteException {
        return verify(jadFileContent, devices, characteristicFilters, stylesheet, reference, name, false);
    }

    public VerificationResults verifyByJumpCategory(final byte[] jarFileContent, final byte[] jadFileContent,
            final List devices, final List characteristicFilters, final String stylesheet, final long reference,
            final String name) throws RemoteException {
        return verify(jadFileContent, devices, characteristicFilters, stylesheet, reference, name, true);
    }

    public List<DeviceData> getDevices() {
        List<DeviceData> devices = new ArrayList<DeviceData>();
        for (String[] handset : _handsets.values()) {
            devices.add(new DeviceDataImpl(handset[0], handset[1], handset[2]));
        }
        return devices;
    }

    public List getManufacturers() {
        Set<String> manufacturers = new LinkedHashSet<String>();
        for (String[] handset : _handsets.values()) {
            manufacturers.add(handset[1]);
        }
        return new ArrayList<String>(manufacturers);
    }

    public List getDevicesByManufacturer(final String manufacturerName) {
        List<DeviceData> devices = new ArrayList<DeviceData>();
        for (DeviceData device : getDevices()) {
            if (device.getManufacturer().equals(manufacturerName)) {
                devices.add(device);
            }
        }
        return devices;
    }

    public List getDeviceAttributes(final String deviceId) throws RemoteException {
        return Arrays.asList(StringUtils.split(handset(deviceId)[4]));
    }

    /**
     * Checks the JAD on each device, once a jump category where <code>byJumpCategory</code> is set.
     */
    private VerificationResults verify(final byte[] jadFileContent, final List devices,
            final List characteristicFilters, final String stylesheet, final long reference, final String name,
            final boolean byJumpCategory) throws RemoteException {
        Map<String, String> jad = new HashMap<String, String>();
        for (String line : new String(jadFileContent, StandardCharsets.UTF_8).split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                jad.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        List<String> checked = characteristicFilters.isEmpty() ? DEFAULT_FILTERS : characteristicFilters;

        Map<String, Boolean> checkedResults = new HashMap<String, Boolean>();
        Set<DeviceData> deviceResults = new LinkedHashSet<DeviceData>();
        StringBuilder xml = new StringBuilder("<verification name=\"" + StringEscapeUtils.escapeXml(name)
                + "\" reference=\"" + reference + "\">");
        for (Object device : devices) {
            String[] handset = handset(((DeviceData) device).getDeviceId());
            String key = byJumpCategory ? handset[3] : handset[0];
            Boolean passed = checkedResults.get(key);
            if (passed == null) {
                passed = passes(getDeviceAttributes(handset[0]), jad, checked);
                checkedResults.put(key, passed);
            }
            deviceResults.add(new DeviceDataImpl(handset[0], handset[1], handset[2], passed));
            xml.append("<device id=\"").append(StringEscapeUtils.escapeXml(handset[0]))
                    .append("\" manufacturer=\"").append(StringEscapeUtils.escapeXml(handset[1]))
                    .append("\" name=\"").append(StringEscapeUtils.escapeXml(handset[2]))
                    .append("\" passed=\"").append(passed).append("\"/>");
        }
        String xmlResults = xml.append("</verification>").toString();
        return new VerificationResultsImpl(xmlResults, toHtml(xmlResults, stylesheet), deviceResults);
    }

    /**
     * A handset passes when it has every value of every checked attribute that the JAD holds.
     */
    private static boolean passes(final List attributes, final Map<String, String> jad, final List<String> checked) {
        for (String attribute : checked) {
            String value = jad.get(attribute);
            if (value != null && !attributes.containsAll(Arrays.asList(StringUtils.split(value)))) {
                return false;
            }
        }
        return true;
    }

    private static String toHtml(final String xml, final String stylesheet) throws RemoteException {
        if (stylesheet == null) {
            return null;
        }
        try {
            StringWriter html = new StringWriter();
            TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(stylesheet)))
                    .transform(new StreamSource(new StringReader(xml)), new StreamResult(html));
            return html.toString();
        } catch (TransformerException e) {
            throw new RemoteException("The stylesheet failed", e);
        }
    }

    private String[] handset(final String deviceId) throws RemoteException {
        String[] handset = _handsets.get(deviceId);
        if (handset == null) {
            throw new RemoteException("Unknown handset: " + deviceId);
        }
        return handset;
    }
}
