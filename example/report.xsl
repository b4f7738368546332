<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html"/>
    <xsl:template match="/verification">
        <table>
            <tr><th>Manufacturer</th><th>Handset</th><th>Passed</th></tr>
            <xsl:for-each select="device">
                <tr><td><xsl:value-of select="@manufacturer"/></td><td><xsl:value-of select="@name"/></td><td><xsl:value-of select="@passed"/></td></tr>
            </xsl:for-each>
        </table>
    </xsl:template>
</xsl:stylesheet>
