/*
 * Downloads an XML document from a URL and returns the attributes of its pnpProgressiveGame
 * elements as a name-to-value map. The connection gets 5000 ms connect and read timeouts, and the
 * DOM parser is configured before it parses the stream. An XPath query then selects the attributes
 * to copy.
 */
package com.va.lottery.data.api.jackpot

import androidx.compose.runtime.internal.StabilityInferred
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.NodeList

@StabilityInferred(parameters = 0)
class JackpotApiImpl(private val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()) :
    JackpotApi {

    private val timeout = 5000
    /**
     * Matches every attribute of every pnpProgressiveGame element at any depth in the document.
     */
    private val root = "//pnpProgressiveGame/@*"

    companion object {
        const val jackpotDateKey = "jackpotdate"
    }

    override suspend fun getJackpotData(xmlUrl: String): Map<String, String> {
        // The blocking network and parse work runs on the IO dispatcher, and any connection,
        // timeout or parse exception reaches the caller.
        return withContext(dispatcherProvider.io()) {
            val urlConnection: URLConnection = URL(xmlUrl).openConnection()
            urlConnection.connectTimeout = timeout
            urlConnection.readTimeout = timeout
            val dbFactory = DocumentBuilderFactory.newInstance()
            // Do not resolve external entities from the downloaded feed
            runCatching { dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
            dbFactory.isExpandEntityReferences = false
            val dBuilder = dbFactory.newDocumentBuilder()
            val doc = dBuilder.parse(urlConnection.getInputStream())
            val xPath = XPathFactory.newInstance().newXPath()
            val nodeList = xPath.evaluate(root, doc, XPathConstants.NODESET) as NodeList
            // Keeps document order; if several matching elements share an attribute name, the
            // later value replaces the earlier one but keeps the first slot.
            val attributes = LinkedHashMap<String, String>()
            for (i in 0 until nodeList.length) {
                attributes[nodeList.item(i).nodeName] = nodeList.item(i).nodeValue
            }
            attributes
        }
    }
}
