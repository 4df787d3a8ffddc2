<?xml version="1.0" encoding="UTF-8"?>
<!-- The help page of a dialog (dialogHelp of the help control driver) as HTML for the help window (DialogHelpPanel):
     title, sections with texts, lists, tables of links and images, chapters (caption1, caption2). Each element with
     a layoutRef gets an anchor of that name, which the window scrolls to; a link to another help page is
     link#file#operation#sequence, one to a dialog dialog#topicRef (HtmlPanel.onLinkClicked). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/dialogHelp">
    <html>
      <head><title><xsl:value-of select="title[1]/@text"/></title></head>
      <body>
        <xsl:apply-templates/>
        <xsl:if test="@concertVersion">
          <p><small><xsl:value-of select="@concertVersion"/></small></p>
        </xsl:if>
      </body>
    </html>
  </xsl:template>

  <xsl:template name="anchor">
    <xsl:if test="@layoutRef"><a name="{@layoutRef}"/></xsl:if>
    <xsl:if test="@contentRefId"><a name="content{@contentRefId}"/></xsl:if>
  </xsl:template>

  <xsl:template name="link">
    <xsl:choose>
      <xsl:when test="@subsystem">
        <a href="link#{@subsystem}#{@operationId}#{@sequenceId}"><xsl:value-of select="@text"/></a>
      </xsl:when>
      <xsl:when test="@topicRef">
        <a href="dialog#{@topicRef}"><xsl:value-of select="@text"/></a>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="@text"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="title">
    <xsl:call-template name="anchor"/>
    <h1><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></h1>
  </xsl:template>

  <xsl:template match="caption1">
    <xsl:call-template name="anchor"/>
    <h2><xsl:value-of select="@contentNumber"/><xsl:call-template name="link"/></h2>
    <xsl:apply-templates/>
  </xsl:template>

  <xsl:template match="caption2">
    <xsl:call-template name="anchor"/>
    <h3><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></h3>
    <xsl:apply-templates/>
  </xsl:template>

  <xsl:template match="section">
    <xsl:call-template name="anchor"/>
    <div><xsl:apply-templates/></div>
  </xsl:template>

  <xsl:template match="text">
    <xsl:call-template name="anchor"/>
    <p>
      <xsl:choose>
        <xsl:when test="@style='importance' or @style='attention'"><b><xsl:call-template name="link"/></b></xsl:when>
        <xsl:when test="@style='code'"><code><xsl:call-template name="link"/></code></xsl:when>
        <xsl:otherwise><xsl:call-template name="link"/></xsl:otherwise>
      </xsl:choose>
    </p>
  </xsl:template>

  <xsl:template match="list">
    <xsl:call-template name="anchor"/>
    <xsl:choose>
      <xsl:when test="@type='number'"><ol><xsl:apply-templates/></ol></xsl:when>
      <xsl:otherwise><ul><xsl:apply-templates/></ul></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="listItem">
    <li><xsl:call-template name="anchor"/><xsl:value-of select="@contentNumber"/><xsl:call-template name="link"/></li>
  </xsl:template>

  <xsl:template match="helpTable">
    <table>
      <xsl:if test="@frame='visible'"><xsl:attribute name="border">1</xsl:attribute></xsl:if>
      <xsl:apply-templates/>
    </table>
  </xsl:template>

  <xsl:template match="helpRow">
    <tr><xsl:apply-templates/></tr>
  </xsl:template>

  <xsl:template match="helpCell">
    <td><xsl:call-template name="link"/></td>
  </xsl:template>

  <xsl:template match="image">
    <img src="{/dialogHelp/@imageNlsPath}{@imageName}"/>
  </xsl:template>
</xsl:stylesheet>
